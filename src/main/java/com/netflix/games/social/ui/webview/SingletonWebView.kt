/*
 * Keeps one process-wide WebView that loads the social web client, sets it up with retries and
 * timeouts, and forwards JS commands to it. Setup runs from setupWebView into
 * setupWebViewInternal: it restarts the load session, attaches a fresh BridgeInterface with two
 * callbacks, sets LOADING, fetches an auto-login token off the main thread, loads the URL and
 * starts a timeout timer. The bridge callbacks move bridgeState on to READY_FOR_INIT and READY,
 * and failures pass through showAlert or setupWebViewRetry, which clean up and try again.
 * bridgeState, the two sessions, setupJob and setupAttempts are shared by coroutines on Main, IO
 * and Default.
 */
package com.netflix.games.social.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.logging.SocialBridge
import com.netflix.games.social.logging.SocialBridgeImpl
import com.netflix.games.social.session.SessionTracker
import com.netflix.games.social.ui.WebViewTimeouts
import com.netflix.games.social.ui.di.SocialDependencies
import com.netflix.games.social.ui.error.ErrorSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.WebViewHelper
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.api.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from getInstance.
 */
class SingletonWebView private constructor(context: Context) : WebView(context), SocialWebView {
    /**
     * Values seen here: NONE after cleanup or a new bridge, LOADING during setup, READY_FOR_INIT
     * and READY from bridge callbacks, and ERROR once retries run out. The property is public and
     * writable, while bridgeStateFlow exposes the same object read-only.
     */
    val bridgeState = MutableStateFlow(BridgeState.NONE)
    private val bridge: SocialBridge = SocialBridgeImpl()
    /**
     * No replay, one extra slot and DROP_OLDEST mean tryEmit never fails. Events emitted with no
     * collector are lost, and a slow collector keeps only the newest buffered one.
     */
    private val events = MutableSharedFlow<WebViewEvent>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Holds defaults until setupWebView stores the caller's timeouts.
     */
    private var timeouts : WebViewTimeouts = WebViewTimeouts()
    /**
     * Written by sendGameplayInfo and putSessionId, and read by putSessionId to skip resending the
     * same ID.
     */
    var gameplaySessionId: String? = null
    @SuppressLint("HardcodedCoroutineDispatcher")
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * The load session opened for each setup attempt. It is ended on onWebReady, cancelled on
     * restart, and failed when retries are exhausted.
     */
    private var currentSession: Session? = null
    /**
     * Holds only the latest tracked command's session. onCleanup ends it; onAlert or an
     * unrecoverable bridge error fails it.
     */
    private var pendingSession: Session? = null
    /**
     * The setup timeout timer launched after loadUrl.
     */
    private var setupJob: Job? = null
    /**
     * Counts retries launched since the last showAlert. setupWebViewRetry stops at 2.
     */
    private var setupAttempts: Int = 0
    /**
     * Holds the BridgeInterface during setup and a NoOpWebBridge after cleanup.
     */
    private var currentBridge: WebBridge? = null

    /**
     * A getter, so each access builds a new handler. It only logs, so failed launches are
     * swallowed.
     */
    private val exceptionHandler get() = SingletonWebViewExceptionHandler()

    /**
     * Attached to each new BridgeInterface; drives bridgeState and the load session.
     */
    private val bridgeReadyCallback = object : BridgeCallback {
        override fun onWebBridgeReady() {
            Log.d(logTag, "onWebBridgeReady _socialWebViewBridgeStatus READY_FOR_INIT")
            // Stops the timeout timer so a bridge that has answered is not retried with 8007.
            setupJob?.cancel()
            bridgeState.value = BridgeState.READY_FOR_INIT
        }

        override fun onWebReady() {
            Log.d(logTag, "onWebReady _socialWebViewBridgeStatus READY")
            bridgeState.value = BridgeState.READY
            // Does nothing if no load session is open.
            completeLoadSession()
        }

        override fun onWebClientUnrecoverableError() {
            Log.d(logTag, "onWebClientUnrecoverableError _socialWebViewBridgeStatus ERROR")
            // With shouldTryAgain false, showAlert cleans up and logs 8001 in the background
            // instead of retrying.
            showAlert(
                shouldTryAgain = false,
                errorCode = SocialBridgeImpl.ErrorCode.BRIDGE_UNRECOVERABLE_ERROR,
                overrideErrorCode = 8001
            )
            setupJob?.cancel()
            events.tryEmit(WebViewEvent.Error(8001, ErrorSource.BRIDGE))
            failCommandSession()
        }
    }

    /**
     * Turns client-side signals into events; alerts and cleanups also close the pending command
     * session.
     */
    private val clientCallback = object : ClientCallback {
        override fun onWebBridgeReady() {
            events.tryEmit(WebViewEvent.Idle)
        }

        override fun onWebReady() {
            events.tryEmit(WebViewEvent.Ready)
        }

        override fun onWebClientUnrecoverableError() {
            Log.e(logTag, "socialViewState: InitializationError")
            showAlert(
                shouldTryAgain = false,
                errorCode = SocialBridgeImpl.ErrorCode.BRIDGE_INITIALIZATION_ERROR,
                overrideErrorCode = 8000
            )
            // Unlike the 8001 path, this leaves the pending command session open.
            events.tryEmit(WebViewEvent.Error(8000, ErrorSource.BRIDGE))
        }

        override fun onAlert(alert: WebViewAlert) {
            Log.d(logTag, "showAlert $alert")
            events.tryEmit(WebViewEvent.Alert(alert))
            // An alert counts as a failed command session.
            failCommandSession()
        }

        override fun onCleanup() {
            events.tryEmit(WebViewEvent.Cleanup)
            // A cleanup from the web side ends the command session as a success.
            completeCommandSession()
        }
    }

    companion object Instance : LogTagHolder("nf_SingletonWebView") {
        const val WEB_VIEW_URL = "https://webview.example/games/webview/1.9.1"

        @Volatile
        private var instance: SingletonWebView? = null

        /** Returns the shared webview, creating it on the application context the first time. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SingletonWebView =
            instance ?: synchronized(this) {
                // The application context is wrapped, so the view does not hold a caller's
                // Activity. The second null check inside the lock, together with @Volatile, stops
                // two threads from each building an instance.
                instance ?: SingletonWebView(MutableContextWrapper(context.applicationContext)).also { instance = it }
            }
    }

    init {
        Log.d(logTag, "init")
        // Settings and the client are installed before any URL is loaded; WebClient shares the
        // bridge only for error logging.
        WebViewHelper.applySettings(settings)
        webViewClient = WebClient(bridge)
        setBackgroundColor(Color.TRANSPARENT)
    }

    /** Ends the load session successfully and clears it */
    private fun completeLoadSession() {
        currentSession?.let { session ->
            bridge.endSession(session)
            currentSession = null
        }
    }

    /** Drops a running load session and starts a new one */
    private fun restartLoadSession() {
        // Cancels any open load session first, so at most one is open at a time.
        currentSession?.let { session ->
            bridge.cancelSession(session)
            currentSession = null
        }
        currentSession = bridge.startLoadSession()
    }

    /** Fails the pending command session and clears it */
    private fun failCommandSession() {
        pendingSession?.let { session ->
            bridge.failSession(session)
            pendingSession = null
        }
    }

    /** Ends the pending command session successfully and clears it */
    private fun completeCommandSession() {
        pendingSession?.let { session ->
            bridge.endSession(session)
            pendingSession = null
        }
    }

    override fun showAlert(
        shouldTryAgain: Boolean,
        errorCode: SocialBridgeImpl.ErrorCode,
        pleaseSendLog: Boolean,
        overrideErrorCode: Int?
    ) {
        // Resets the retry budget, so the shouldTryAgain path gets two fresh retries, reported as
        // 8005 with reason INIT.
        setupAttempts = 0
        bridge.setErrorCode(errorCode)
        if (!shouldTryAgain) {
            scope.launch(exceptionHandler) {
                cleanup()
                overrideErrorCode?.let { bridge.logError(it) }
            }
        } else {
            setupWebViewRetry(8005, ErrorSource.INIT, pleaseSendLog)
        }
    }

    private fun setupWebViewRetry(
        errorCode: Int,
        reason: ErrorSource = ErrorSource.INIT,
        pleaseSendLog: Boolean = false,
    ) {
        // Trace: with setupAttempts at 0 a retry launches and the count becomes 1; at 1 another
        // launches and it becomes 2; the next call sets ERROR, emits Error with the given code,
        // logs it and fails the load session with that code.
        if (setupAttempts >= 2) { // limit to 2 retries
            Log.e(logTag, "retrySetup reached max times _socialWebViewBridgeStatus ERROR")
            bridgeState.value = BridgeState.ERROR
            events.tryEmit(WebViewEvent.Error(errorCode, reason))
            bridge.logError(errorCode)
            currentSession?.let {
                bridge.failSessionWithError(it, errorCode)
                currentSession = null
            }
            return
        }
        scope.launch(exceptionHandler) {
            cleanup()
            // wait and then retry
            delay(retryDelayMillis(reason) * setupAttempts)
            setupWebViewInternal(pleaseSendLog)
        }
        // Incremented after launch, on the calling thread.
        setupAttempts++
    }

    private suspend fun setupWebViewInternal(pleaseSendLog: Boolean = false) {
        // WebView calls must run on the thread that owns the view, so all setup steps start on
        // Main.
        withContext(Dispatchers.Main) {
            Log.d(logTag, "setupWebViewInternal")

            // Either state means a setup is in progress or done, so a second one would only
            // replace the live bridge.
            if (bridgeState.value == BridgeState.READY) {
                Log.d(logTag, "bridge already ready or is in the process of loading")
                return@withContext
            } else if (bridgeState.value == BridgeState.LOADING) {
                Log.d(logTag, "bridge already ready or is in the process of loading")
                return@withContext
            }

            restartLoadSession()

            // Create new bridge instance and attach callbacks; logs use the bridge's own tag
            currentBridge = BridgeInterface().apply {
                Log.d(logTag, "might have cleaned up and old bridge using new bridge _socialWebViewBridgeStatus NONE")
                bridgeState.value = BridgeState.NONE
                // The same name replaces the previous object, such as the no-op one. It is added
                // before loadUrl, because injected objects reach the page only on its next load.
                addJavascriptInterface(this, "nfandroid")
                attach(bridgeReadyCallback)
                attachClient(clientCallback)
                Log.d(logTag, "new bridge $this")
            }

            // Set before the IO work, so setup calls made during the token request return at the
            // guard above.
            bridgeState.value = BridgeState.LOADING
            withContext(exceptionHandler + Dispatchers.IO) {
                Log.d(logTag, "createAutoLoginToken")
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    Log.d(logTag, "createAutoLoginToken  result ERROR NO NETWORK")
                    // The NETWORK reason selects its own retry delay through retryDelayMillis.
                    setupWebViewRetry(8006, ErrorSource.NETWORK)
                    return@withContext
                }

                val result = SocialDependencies.socialRepo().createAutoLoginToken()
                if (result.status != Status.Ok) {
                    Log.d(logTag, "createAutoLoginToken  result ERROR EXCEPTION")
                    // Any non-Ok status retries with 8004 and the default INIT reason.
                    setupWebViewRetry(8004)
                } else {
                    Log.d(logTag, "createAutoLoginToken  result OK")
                    // The session ID comes from NetflixPlatformProvider, not from the
                    // gameplaySessionId field.
                    val url = WebViewHelper.buildUrl(
                        webViewUrl(),
                        result.token,
                        overlay = false,
                        gameplaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
                    )

                    // We have autoLoginToken, now load the WebView
                    withContext(exceptionHandler + Dispatchers.Main) {
                        Log.d(logTag, "load empty URL for webview init")
                        loadUrl(url)
                        // Only one timer runs at a time. It is a child of this withContext block,
                        // so setup stays active until the timer fires or is cancelled. It is
                        // cancelled by onWebBridgeReady, an unrecoverable error or a cleanup;
                        // otherwise it retries with 8007.
                        setupJob?.cancel()
                        setupJob = launch(Dispatchers.Default) {
                            delay(setupTimeoutMillis(pleaseSendLog))
                            // Runs only if nothing cancelled the timer before the timeout elapsed.
                            setupWebViewRetry(8007)
                        }
                    }
                }
            }
        }
    }

    private fun setupTimeoutMillis(pleaseSendLog: Boolean): Long {
        // pleaseSendLog selects the alternate timeout. For example, 30 seconds gives 30000 ms.
        val setupTimeoutSeconds = if (pleaseSendLog) {
            timeouts.alternateSetupTimeoutSeconds()
        } else {
            timeouts.setupTimeoutSeconds()
        }
        Log.d(logTag, "CONFIG: setupTimeout is: $setupTimeoutSeconds seconds")
        return setupTimeoutSeconds * 1000L
    }

    private fun webViewUrl(): String {
        // A system property, when set, overrides the built-in URL.
        val url = System.getProperty(SocialWebViewImpl.URL_SETTING) ?: WEB_VIEW_URL
        Log.d(logTag, "CONFIG: webViewUrl is: $url")
        return url
    }

    /** Detaches the current bridge and replaces it with a no-op one */
    suspend fun cleanup() {
        // A setup timer left running would retry the setup after the cleanup.
        setupJob?.cancel()
        withContext(Dispatchers.Main) {
            Log.d(logTag, "cleanup _socialWebViewBridgeStatus NONE")
            bridgeState.value = BridgeState.NONE
            // Callbacks are removed so late calls from the old bridge cannot change state or
            // sessions.
            currentBridge?.let {
                Log.d(logTag, "cleanup previous bridge $it")
                it.removeBridgeCallback(bridgeReadyCallback)
                it.removeClientCallback(clientCallback)
            }
            installNoOpBridge()
            Log.d(logTag, "cleanup done")
        }
    }

    private fun installNoOpBridge() {
        // Halts any page load before the bridge is swapped.
        stopLoading()
        val noOpBridge = NoOpWebBridge()
        Log.d(logTag, "Setting no-op bridge $noOpBridge")
        addJavascriptInterface(noOpBridge, "nfandroid")
        currentBridge = noOpBridge
    }

    override suspend fun setupWebView(timeouts: WebViewTimeouts) {
        // Stored before the launch so setupTimeoutMillis and loadingTimeoutMillis see it; the
        // method returns without waiting for setup.
        this.timeouts = timeouts
        scope.launch(exceptionHandler) {
            Log.d(logTag, "setupWebView")
            setupWebViewInternal()
        }
    }

    /** Runs a JS command on the main thread, optionally tracking it in a command session */
    private fun sendCommand(command: JsCommands.Command, trackSession: Boolean, onSent: (() -> Unit)?) {
        // On Main, the command session starts before the script runs. onSent runs once the script
        // is handed off, not when it finishes, because no result callback is given.
        scope.launch(Dispatchers.Main) {
            if (trackSession) {
                pendingSession = bridge.startCommandSession(command.type)
            }
            evaluateJavascript(command.script, null)
            bridge.logCommand(command.name, command.type)
            onSent?.invoke()
        }
    }

    override fun openPath(path: String) {
        // openPath, refresh, show, openUrl, hide and openScreen are tracked in a command session;
        // the other commands are not.
        sendCommand(JsCommands.openPath(path), true, null)
    }

    override fun sendJson(json: JSONObject) {
        sendCommand(JsCommands.data(json), false, null)
    }

    override fun refresh() {
        sendCommand(JsCommands.refresh(), true, null)
    }

    override fun show() {
        sendCommand(JsCommands.show(), true, null)
    }

    override fun sendAlertResponse(alert: WebViewAlert, type: AlertType) {
        sendCommand(JsCommands.alertResponse(type, alert.alertId), false) {
            bridge.logAlertResponse(alert, type)
        }
    }

    override fun sendGameplayInfo(info: GameplayInfo) {
        // Stored first, so a later putSessionId with the same ID sends nothing.
        gameplaySessionId = info.gameplaySessionId
        sendCommand(JsCommands.sessionInfo(info), false) {
            bridge.logSessionInfo(info)
        }
    }

    override fun openUrl(url: String) {
        sendCommand(JsCommands.openUrl(url), true, null)
    }

    override fun goBack() {
        sendCommand(JsCommands.goBack(), false, null)
    }

    override fun hide() {
        sendCommand(JsCommands.hide(), true, null)
    }

    override fun openScreen(screen: String) {
        sendCommand(JsCommands.openScreen(screen), true, null)
    }

    override fun bridgeStateFlow(): StateFlow<BridgeState> = bridgeState
    override fun eventFlow(): Flow<WebViewEvent> = events

    override fun getId(): Int = R.id.social_webview

    /**
     * Only logs load failures, as 8010, 8008 and 8009; it does not change bridgeState or retry.
     */
    class WebClient(private val bridge: SocialBridge) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            view?.requestApplyInsets()
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
            val url = request.url
            val errorCode = error.errorCode
            val description = error.description
            bridge.logWebError(8010, "onReceivedError request=$url ERR=($errorCode) $description")
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            response: WebResourceResponse,
        ) {
            super.onReceivedHttpError(view, request, response)
            bridge.logWebError(8008, "onReceivedHttpError code=${response.statusCode}")
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The default WebViewClient handling cancels the load, so SSL errors stop the page as
            // well as being logged.
            super.onReceivedSslError(view, handler, error)
            bridge.logWebError(8009, "onReceivedSslError code=$error")
        }
    }

    override fun putSessionId(sessionId: String?): Boolean {
        // Returns false unless the bridge is READY and the ID differs. Stored "a" with new "a"
        // gives false; stored null with new null still sends, because the safe call yields null,
        // not true.
        if (bridgeState.value != BridgeState.READY) {
            Log.d(logTag, "not sending gameplaySessionId, bridge not ready")
            return false
        }
        if (gameplaySessionId?.equals(sessionId) == true) {
            Log.d(logTag, "not sending gameplaySessionId, current ID matches")
            return false
        }
        gameplaySessionId = sessionId
        Log.d(logTag, "sending new gameplaySessionId ($sessionId)")
        sendCommand(JsCommands.gameplaySessionId(sessionId), false, null)
        return true
    }

    override fun loadingTimeoutMillis(): Long {
        val loadingTimeoutSeconds = timeouts.loadingTimeoutSeconds()
        Log.d(logTag, "CONFIG: loadingTimeout is: $loadingTimeoutSeconds seconds")
        // Converts seconds to milliseconds, for example 20 to 20000.
        return loadingTimeoutSeconds * 1000L
    }

    override fun initBridge(params: InitParams) {
        // Sent untracked, like the other commands, even before the bridge reports READY.
        sendCommand(JsCommands.init(params), false, null)
    }

    override fun reset(reload: Boolean, reason: SessionTracker.Reason, clearCache: Boolean, errorCode: Int?) {
        bridge.logRestart(reason.restart)
        errorCode?.let { bridge.logError(it) }
        // The timer is cancelled at once, before the launched cleanup cancels it again.
        setupJob?.cancel()
        scope.launch(exceptionHandler) {
            cleanup()
            if (clearCache) {
                // clearCache(true) also removes disk-cached files and must run on Main.
                withContext(Dispatchers.Main) { clearCache(true) }
            }
            if (reload) {
                // Calls setup directly, leaving setupAttempts unchanged.
                setupWebViewInternal()
            }
        }
    }
}
