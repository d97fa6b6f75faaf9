/*
 * Turns a view request into the JSON argument of the page's openView call: view is the enum
 * constant's name, and params is left out when null, as in {"view":"FRIENDS_LIST"}.
 */
package com.netflix.games.social.ui.webview

import org.json.JSONObject

/**
 * The argument of the page's `window.webBridge.social.openView`: the view to open and, for a
 * player's sheet, its parameters. Its string form is the JSON object the script passes.
 */
data class OpenViewParams(val screenType: SocialViewType, val params: JSONObject? = null) {
    override fun toString(): String =
        JSONObject().apply {
            put("view", screenType.name)
            params?.let { put("params", it) }
        }.toString()
}
