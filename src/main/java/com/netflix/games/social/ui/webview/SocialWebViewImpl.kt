package com.netflix.games.social.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The social page, loaded in a web view that the social UI agent creates in the background: the
 * page talks to the app through [SocialWebBridge] (its `nfandroid` interface), and the bridge's
 * calls set the [bridgeStatus]: loading while the page loads, ready for its first data once the
 * page's bridge is ready, ready once the page is, an error when the page cannot recover.
 * The page's address is the setting `social.webview.url` (no page is loaded without one).
 */
class SocialWebViewImpl private constructor(val webView: WebView, val bridge: SocialWebBridge) : SocialWebView {
    private val status = MutableStateFlow(BridgeStatus.NONE)

    override fun bridgeStatus(): Flow<BridgeStatus> = status

    private val readyListener = object : ReadyListener {
        override fun onBridgeReady() {
            status.value = BridgeStatus.READY_FOR_INIT
        }

        override fun onWebReady() {
            status.value = BridgeStatus.READY
        }

        override fun onUnrecoverableError() {
            status.value = BridgeStatus.ERROR
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun load(url: String?) {
        bridge.addReadyListener(readyListener)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(bridge, BRIDGE_NAME)
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                status.value = BridgeStatus.ERROR
            }
        }
        if (url == null) {
            Log.w(TAG, "No social page address set")
            return
        }
        status.value = BridgeStatus.LOADING
        webView.loadUrl(url)
    }

    fun destroy() {
        bridge.removeReadyListener(readyListener)
        webView.removeJavascriptInterface(BRIDGE_NAME)
        webView.destroy()
        status.value = BridgeStatus.NONE
    }

    companion object {
        private const val TAG = "nf_socialWebViewImpl"
        const val BRIDGE_NAME = "nfandroid"
        const val URL_SETTING = "social.webview.url"

        /** Creates the web view on the calling (main) thread and starts loading the social page. */
        fun create(context: Context): SocialWebViewImpl =
            SocialWebViewImpl(WebView(context), SocialWebBridge()).apply { load(System.getProperty(URL_SETTING)) }
    }
}
