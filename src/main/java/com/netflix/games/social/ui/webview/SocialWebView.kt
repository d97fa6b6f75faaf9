/*
 * Declares what the web view offers the agent and the activity: setup, page commands, alerts,
 * session ids, resets, and two streams, one for the bridge state and one for events. The default
 * members at the end only rename or reshape abstract ones. An implementation therefore supplies
 * the abstract methods and gets the activity's names without further work.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.logging.SocialBridgeImpl
import com.netflix.games.social.session.SessionTracker
import com.netflix.games.social.ui.WebViewTimeouts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * The social page in its web view ([SingletonWebView]): the social UI agent sets it up and follows
 * its bridge, the web view activity shows it and sends the page its commands.
 */
interface SocialWebView {
    /** Asks the page to show an error alert and, when [shouldTryAgain], sets the page up again. */
    fun showAlert(
        shouldTryAgain: Boolean,
        errorCode: SocialBridgeImpl.ErrorCode,
        pleaseSendLog: Boolean = false,
        overrideErrorCode: Int? = null,
    )

    /** Loads the page with the player's auto-login token; returns before the page has loaded. */
    suspend fun setupWebView(timeouts: WebViewTimeouts)

    fun openPath(path: String)

    fun sendJson(json: JSONObject)

    fun refresh()

    fun show()

    fun sendAlertResponse(alert: WebViewAlert, type: AlertType)

    fun sendGameplayInfo(info: GameplayInfo)

    fun openUrl(url: String)

    fun goBack()

    fun hide()

    /** Opens a view of the page; [screen] is the view's `openView` argument (JSON). */
    fun openScreen(screen: String)

    /**
     * A StateFlow, so a new collector receives the current bridge state at once.
     */
    fun bridgeStateFlow(): StateFlow<BridgeState>

    fun eventFlow(): Flow<WebViewEvent>

    /** Sends the page a new gameplay session id; true when it was sent. */
    fun putSessionId(sessionId: String?): Boolean

    fun loadingTimeoutMillis(): Long

    /** Gives the page, whose bridge asks for it, its init. */
    fun initBridge(params: InitParams)

    /** Drops the page's bridge and, when [reload], sets the page up again; [reason] is logged. */
    fun reset(reload: Boolean, reason: SessionTracker.Reason, clearCache: Boolean, errorCode: Int?)

    /**
     * The same state flow, typed as a plain Flow.
     */
    fun bridgeStatus(): Flow<BridgeStatus> = bridgeStateFlow()

    /** The activity's name for the bridge state. */
    val state: StateFlow<BridgeState> get() = bridgeStateFlow()

    /** The activity's name for [putSessionId]. */
    fun setSession(sessionId: String?) {
        // Whether the id was sent is dropped here; callers that need it use putSessionId.
        putSessionId(sessionId)
    }

    /** The player's answer to a page's alert goes back to the page. */
    fun showAlert(alert: WebViewAlert, type: AlertType) = sendAlertResponse(alert, type)
}
