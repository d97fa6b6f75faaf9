/*
 * Three readiness callbacks, which BridgeCallback and ClientCallback extend and rename.
 */
package com.netflix.games.social.ui.webview

/** Told by [SocialWebBridge] when the page's bridge and page are ready, or fail for good. */
interface ReadyListener {
    fun onBridgeReady()

    fun onWebReady()

    fun onUnrecoverableError()
}
