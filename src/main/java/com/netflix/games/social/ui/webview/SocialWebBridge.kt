package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.netflix.games.social.events.DefaultEventSink
import com.netflix.games.social.events.EventSink
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * `@JavascriptInterface` methods can be called from javascript running in the web view and be
 * handled by mobile app
 */
class SocialWebBridge private constructor(private val sink: EventSink) :
  LogTag("nf_SocialWebBridge"),
  WebBridgeListenerRegistry, WebBridge {
    /**
     * The primary constructor is private, so a sink can be chosen only inside this class; callers
     * always get DefaultEventSink.
     */
    constructor() : this(DefaultEventSink())

    /**
     * eventName is the exact string sent to the sink for each JavaScript call.
     */
    enum class WebEvent(val eventName: String) {
      CLOSE_WEB_VIEW("closeWebView"),
      GO_TO_GAME("goToGame"),
      INITIALIZATION_ERROR("initializationError"),
      SHOW_ALERT("showAlert"),
      UNRECOVERABLE_ERROR("unrecoverableError"),
      VIEW_READY("viewReady"),
      WEB_BRIDGE_READY("webBridgeReady"),
      WEB_READY("webReady"),
    }

    private var bridgeReady: Boolean = false

    /**
     * Listeners are notified in registration order; a listener added twice is notified twice, and
     * one remove drops a single entry.
     */
    private val bridgeListeners = ArrayList<BridgeListener>()
    private val readyListeners = ArrayList<ReadyListener>()

    fun addBridgeListener(newListener: BridgeListener) {
      bridgeListeners.add(newListener)
    }

    override fun removeBridgeListener(newListener: BridgeListener) {
      bridgeListeners.remove(newListener)
    }

    /**
     * Listeners added after the web bridge reported ready are notified right away.
     */
    fun addReadyListener(newListener: ReadyListener) {
      // An already-ready bridge calls onBridgeReady at once on the caller's thread; the listener
      // is still stored so it receives later ready and unrecoverable-error callbacks.
      if (bridgeReady) {
        newListener.onBridgeReady()
      }
      readyListeners.add(newListener)
    }

    override fun removeReadyListener(newListener: ReadyListener) {
      readyListeners.remove(newListener)
    }

    override fun attach(callback: BridgeCallback) = addReadyListener(callback)

    override fun attachClient(callback: ClientCallback) {
      addReadyListener(callback)
      addBridgeListener(callback)
    }

    override fun removeBridgeCallback(callback: BridgeCallback) = removeReadyListener(callback)

    override fun removeClientCallback(callback: ClientCallback) {
      removeReadyListener(callback)
      removeBridgeListener(callback)
    }

    /**
     * Event fired from the front end to indicate that webView is ready.
     */
    @JavascriptInterface
    fun webReady() {
      sink.sendEvent(WebEvent.WEB_READY.eventName)
      // JavascriptInterface methods run on a WebView background thread, so listener callbacks are
      // posted to the main dispatcher.
      MainScope()
        .launch {
          readyListeners.forEach { it.onWebReady() }
        }
    }

    /**
     * Event fired from the front end to indicate that the view is ready.
     */
    @JavascriptInterface
    fun viewReady() {
      sink.sendEvent(WebEvent.VIEW_READY.eventName)
      MainScope()
        .launch {
          bridgeListeners.forEach { it.onViewReady() }
        }
    }

    /**
     * Event fired from the front end when the webBridge is loaded and ready to fire events back to the native client.
     */
    @JavascriptInterface
    fun webBridgeReady() {
      // Set before dispatch, so a ready listener added from here on is notified directly from
      // addReadyListener.
      bridgeReady = true
      sink.sendEvent(WebEvent.WEB_BRIDGE_READY.eventName)
      MainScope()
        .launch {
          readyListeners.forEach { it.onBridgeReady() }
        }
    }

    /**
     * Event fired from the front end asking the native side to close the WebView.
     */
    @JavascriptInterface
    fun closeWebView() {
      sink.sendEvent(WebEvent.CLOSE_WEB_VIEW.eventName)
      MainScope()
        .launch {
          bridgeListeners.forEach { it.onClose() }
        }
    }

    /**
     * Event fired from the front end to go to the game.
     */
    @JavascriptInterface
    fun goToGame() {
      sink.sendEvent(WebEvent.GO_TO_GAME.eventName)
      // Listeners run synchronously on the bridge's calling thread, with no main-thread hop.
      bridgeListeners.forEach { it.onGoToGame() }
    }

    /**
     * Event fired from the front end indicating that the initialization failed.
     */
    @JavascriptInterface
    fun initializationError() {
      sink.sendEvent(WebEvent.INITIALIZATION_ERROR.eventName)
      MainScope()
        .launch {
          bridgeListeners.forEach { it.onInitializationError() }
        }
    }

    /**
     * Event fired from the front end to indicate an unrecoverable issue occurred.
     */
    @JavascriptInterface
    fun unrecoverableError() {
      sink.sendEvent(WebEvent.UNRECOVERABLE_ERROR.eventName)
      MainScope()
        .launch {
          // This error goes to ready listeners, not bridge listeners.
          readyListeners.forEach { it.onUnrecoverableError() }
        }
    }

    /**
     * Event fired from the front end indicating an alert should be rendered in the native client.
     * The alert is passed as a JSON string and keeps that raw JSON.
     */
    @JavascriptInterface
    fun showAlert(alertObject: String) {
      try {
        // Sent before parsing, so the event is reported even when the JSON turns out malformed.
        sink.sendEvent(WebEvent.SHOW_ALERT.eventName)
        val alert = Gson().fromJson(alertObject, WebViewAlert::class.java)
        // Listeners get the original JSON alongside the parsed fields.
        alert.setRawJson(alertObject)

        bridgeListeners.forEach { it.onAlert(alert) }
      } catch (e: Exception) {
        Log.e(logTag, "Error parsing alertObject: $alertObject")
      }
    }
  }
