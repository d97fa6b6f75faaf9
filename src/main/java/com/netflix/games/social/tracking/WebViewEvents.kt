/*
 * Lists the CL events the social web view can report: sessions it opens, ends, cancels or fails,
 * errors with or without details, alerts shown and closed, bridge setup and messages, and
 * restarts. Calls that return a Session hand back the session that the later end, cancel and fail
 * calls take.
 */
package com.netflix.games.social.tracking

import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.BridgeInfo
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebViewScreen

/** The social web view's CL events and sessions. */
interface WebViewEvents {
    fun initializationSession(): Session

    fun sessionCanceled(session: Session)

    fun actionFailed(session: Session)

    fun actionFailed(session: Session, code: Int)

    fun webViewPresentation(): Session

    fun sessionEnded(session: Session)

    fun openView(screen: WebViewScreen?): Session

    fun onError(code: Int)

    fun onErrorWithDetails(code: Int, details: Any?)

    fun alertPresented(alert: WebViewAlert)

    fun alertPresented(alertId: Long)

    fun alertClosed(alert: WebViewAlert, type: AlertType)

    fun webBridgeInit(info: BridgeInfo)

    fun bridgeMessageReceived(message: String)

    fun bridgeMessageSent(message: String, screen: WebViewScreen?)

    fun onSocialApiError(code: Int)

    /**
     * The restart reason may be null.
     */
    fun initializationRestart(reason: WebViewTracker.RestartReason?)
}
