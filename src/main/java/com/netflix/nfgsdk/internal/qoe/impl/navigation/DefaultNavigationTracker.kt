/*
 * Pairs the logger, which opens and closes CL levels by id, with a NavigationSession that maps
 * each activity and screen to its id. Every close first removes the id from the session, so a
 * level is stopped or cancelled at most once. An activity's stop cancels whatever is still open in
 * it.
 */
package com.netflix.nfgsdk.internal.qoe.impl.navigation

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycle
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.logging.navigation.DefaultNavigationLogger
import com.netflix.nfgsdk.internal.qoe.logging.navigation.NavigationLogger

/**
 * The QoE of the SDK's screens: each SDK activity's screen is a CL navigation level from its start
 * until it has rendered (ended on success, cancelled when it failed or was cancelled, and
 * cancelled when the activity stops first); a screen a fragment shows is one between its
 * [startNavigation] and [endNavigation]. The SDK UI counts as visible from the first SDK activity's
 * start to the last one's stop ([onUiVisible], [onUiHidden]).
 */
class DefaultNavigationTracker(
    private val session: NavigationSession,
    private val onUiVisible: () -> Unit,
    private val onUiHidden: () -> Unit,
    private val logger: NavigationLogger = DefaultNavigationLogger(),
) : NavigationTracker, QoeLifecycle.Listener {

    override fun startNavigation(activity: NetflixActivity, view: AppView) {
        val id = logger.startNavigationLevelSession(view, activity.trackingInfo())
        // A negative id means no level was opened. Nothing is recorded, so a later end or render
        // completion for this screen does nothing.
        if (id >= 0) session.open(activity, view, id)
    }

    override fun endNavigation(activity: NetflixActivity, view: AppView) {
        session.close(activity, view)?.let { logger.stopNavigationLevelSession(it) }
    }

    override fun onRenderCompleted(activity: NetflixActivity, reason: RenderCompletionReason) {
        // Only the uiScreen level closes here; a screen opened under another view stays open until
        // endNavigation or the activity's stop.
        val id = session.close(activity, activity.uiScreen) ?: return
        if (reason == RenderCompletionReason.Success) {
            logger.stopNavigationLevelSession(id)
        } else {
            logger.cancelNavigationLevelSession(id)
        }
    }

    override fun onActivityStarted(activity: NetflixActivity) {
        // onUiVisible fires before the level starts, and only when this is the first started SDK
        // activity.
        if (session.started(activity)) onUiVisible()
        startNavigation(activity, activity.uiScreen)
    }

    override fun onActivityStopped(activity: NetflixActivity) {
        // Open levels are cancelled before the stopped check, so onUiHidden runs after the last
        // activity's levels are gone.
        session.closeAll(activity).forEach { logger.cancelNavigationLevelSession(it) }
        if (session.stopped(activity)) onUiHidden()
    }
}
