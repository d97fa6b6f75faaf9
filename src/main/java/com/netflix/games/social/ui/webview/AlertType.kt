/*
 * CANCEL and CONFIRM are the only answers an alert can return.
 */
package com.netflix.games.social.ui.webview

/** The button a player chose on an alert the page asked for; its name goes back to the page. */
enum class AlertType {
    CANCEL,
    CONFIRM,
}
