/*
 * Defines the web view's logging contract and its CL implementation. SocialBridgeImpl routes every
 * call to one WebViewEvents tracker that it makes lazily. The only state it keeps is a pending
 * restart reason: setErrorCode stores it, and the next startLoadSession logs it and clears it.
 */
package com.netflix.games.social.logging

import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.tracking.WebViewEvents
import com.netflix.games.social.tracking.WebViewTracker
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.GameplayInfo
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebViewScreen

/** What the social web view logs of its page: the load and command sessions, errors, messages. */
interface SocialBridge {
    fun startLoadSession(): Session

    fun startCommandSession(screen: WebViewScreen?): Session

    fun endSession(session: Session)

    fun cancelSession(session: Session)

    fun failSession(session: Session)

    fun failSessionWithError(session: Session, code: Int)

    /** Why the next load restarts the page. */
    fun setErrorCode(errorCode: SocialBridgeImpl.ErrorCode)

    fun logRestart(reason: WebViewTracker.RestartReason)

    fun logError(code: Int)

    fun logWebError(code: Int, details: String)

    fun logCommand(name: String, screen: WebViewScreen?)

    fun logAlertResponse(alert: WebViewAlert, type: AlertType)

    fun logSessionInfo(info: GameplayInfo)
}

/**
 * Logs the web view's page through the CL tracker ([WebViewTracker], made on first use): a load is
 * an initialization session (a restart after an error names the error), a command that opens a view
 * an open-view session.
 */
class SocialBridgeImpl(private val newTracker: () -> WebViewEvents = { WebViewTracker() }) : SocialBridge {
    // Each code carries the restart reason logged for it, so setErrorCode needs no lookup.
    enum class ErrorCode(val reason: WebViewTracker.RestartReason) {
        BRIDGE_INITIALIZATION_ERROR(WebViewTracker.RestartReason.BRIDGE_INITIALIZATION_ERROR),
        BRIDGE_UNRECOVERABLE_ERROR(WebViewTracker.RestartReason.BRIDGE_UNRECOVERABLE_ERROR),
    }

    // Any factory may be passed in; it is not called until some method first logs.
    private val tracker by lazy(newTracker)
    // Null means the next load is a plain initialization; only setErrorCode sets it.
    private var restartReason: ErrorCode? = null

    override fun startLoadSession(): Session {
        // The restart is logged before the new initialization session is started.
        restartReason?.let { tracker.initializationRestart(it.reason) }
        // Cleared on every load, so one error yields one restart. After
        // setErrorCode(BRIDGE_INITIALIZATION_ERROR), the first load logs a restart and the second
        // does not.
        restartReason = null
        return tracker.initializationSession()
    }

    override fun startCommandSession(screen: WebViewScreen?): Session = tracker.openView(screen)

    override fun endSession(session: Session) = tracker.sessionEnded(session)

    override fun cancelSession(session: Session) = tracker.sessionCanceled(session)

    override fun failSession(session: Session) = tracker.actionFailed(session)

    override fun failSessionWithError(session: Session, code: Int) = tracker.actionFailed(session, code)

    // A later call made before the next load overwrites the earlier code; only the last code is
    // logged.
    override fun setErrorCode(errorCode: ErrorCode) {
        restartReason = errorCode
    }

    // Logs at once and leaves the pending reason untouched.
    override fun logRestart(reason: WebViewTracker.RestartReason) = tracker.initializationRestart(reason)

    override fun logError(code: Int) = tracker.onError(code)

    override fun logWebError(code: Int, details: String) = tracker.onErrorWithDetails(code, details)

    override fun logCommand(name: String, screen: WebViewScreen?) = tracker.bridgeMessageSent(name, screen)

    override fun logAlertResponse(alert: WebViewAlert, type: AlertType) = tracker.alertClosed(alert, type)

    override fun logSessionInfo(info: GameplayInfo) = tracker.bridgeMessageSent("onGameplaySessionIdChange", null)
}
