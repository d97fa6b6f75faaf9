/*
 * One callback per page event: ready, close, back to the game, setup failure and alert.
 */
package com.netflix.games.social.ui.webview

/** Told by [SocialWebBridge] of the page's view events. */
interface BridgeListener {
    fun onViewReady()

    fun onClose()

    fun onGoToGame()

    fun onInitializationError()

    fun onAlert(alert: WebViewAlert)
}
