/*
 * Passes every SocialWebView call on to the process-wide SingletonWebView and adds only creation
 * and teardown.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import com.netflix.games.social.ui.WebViewTimeouts
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The social UI agent's hold on the social page's web view: the process's [SingletonWebView], which
 * the web view activity shows. Creating it sets the page up (the player's auto-login token, then the
 * page at the setting `social.webview.url`); the page's bridge calls set the [bridgeStatus].
 */
class SocialWebViewImpl private constructor(val webView: SingletonWebView) : SocialWebView by webView {

    /** The agent no longer wants the web view UI: the page's bridge is dropped. */
    fun destroy() {
        // Each call starts a fresh main-thread scope, so cleanup runs later on the main thread and
        // destroy returns at once.
        MainScope().launch { webView.cleanup() }
    }

    companion object {
        const val BRIDGE_NAME = "nfandroid"
        const val URL_SETTING = "social.webview.url"

        /** Takes the process's web view (created on the calling, main, thread) and sets the page up. */
        fun create(context: Context): SocialWebViewImpl =
            SocialWebViewImpl(SingletonWebView.getInstance(context)).apply {
                // The setup is launched rather than awaited, so create returns before setup
                // starts; progress shows only through the bridge state.
                MainScope().launch { webView.setupWebView(WebViewTimeouts()) }
            }
    }
}
