/*
 * Defines what the social web view logs about a presentation, and implements it by forwarding each
 * call to a WebViewEvents tracker. The tracker is built by the supplied factory on first use, so
 * nothing is built if nothing is logged.
 */
package com.netflix.games.social.session

import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.tracking.WebViewEvents
import com.netflix.games.social.tracking.WebViewTracker
import com.netflix.games.social.ui.webview.WebViewAlert

/** What the social web view activity logs of its showing: the presentation session, alerts, errors. */
interface SessionController {
    fun startSession(): Session

    fun endSession(session: Session)

    fun cancelSession(session: Session)

    fun trackAlert(alert: WebViewAlert)

    fun trackError(code: Long)
}

/** Logs through the CL tracker ([WebViewTracker], made on first use). */
class SessionTracker(private val newTracker: () -> WebViewEvents = { WebViewTracker() }) : SessionController {
    /** Why the web view is reset; logged as the page's restart reason. */
    enum class Reason(val restart: WebViewTracker.RestartReason) {
        DIALOG_ERROR_BRIDGE(WebViewTracker.RestartReason.DIALOG_ERROR_BRIDGE),
        DIALOG_ERROR_INIT(WebViewTracker.RestartReason.DIALOG_ERROR_INIT),
        NAVIGATED_HOME(WebViewTracker.RestartReason.NAVIGATED_HOME),
        ON_START_BRIDGE_IN_ERROR_STATE(WebViewTracker.RestartReason.ON_START_BRIDGE_IN_ERROR_STATE),
        PROFILE_CHANGE(WebViewTracker.RestartReason.PROFILE_CHANGE),
    }

    // lazy in its default mode runs the factory once, even when calls come from several threads.
    private val tracker by lazy(newTracker)

    override fun startSession(): Session = tracker.webViewPresentation()

    override fun endSession(session: Session) = tracker.sessionEnded(session)

    override fun cancelSession(session: Session) = tracker.sessionCanceled(session)

    override fun trackAlert(alert: WebViewAlert) = tracker.alertPresented(alert)

    // The Long code is narrowed with toInt(), so codes outside Int's range wrap; for example, 2^32
    // + 5 becomes 5.
    override fun trackError(code: Long) = tracker.onError(code.toInt())
}
