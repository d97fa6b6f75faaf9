/*
 * Holds a page alert's fields with defaults, plus the page's JSON as received, for the reply.
 */
package com.netflix.games.social.ui.webview

/**
 * An alert the page asks the app to show (`nfandroid.showAlert`), read by Gson from the page's
 * JSON; the JSON as sent is kept beside the fields.
 */
class WebViewAlert(
    val alertId: Int? = null,
    val contentTitle: String = "",
    val contentDescription: String = "",
    val primaryButtonText: String = "",
    val primaryButtonType: AlertType = AlertType.CONFIRM,
    val secondaryButtonText: String? = null,
    val secondaryButtonType: AlertType? = null,
) {
    @Transient
    private var rawJson: String? = null

    fun setRawJson(json: String) {
        rawJson = json
    }

    fun toJsonString(): String = rawJson ?: "{}"
}
