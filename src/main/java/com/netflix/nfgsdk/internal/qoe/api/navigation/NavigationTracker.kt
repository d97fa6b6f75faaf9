/*
 * A tracker is told where each screen starts and ends. detach, attach and logNavigation only
 * forward to those two calls, and onRenderCompleted does nothing unless an implementation
 * overrides it. The three aliases below name the same interface.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity

/** Tracks how long a screen ([AppView]) of an SDK activity takes from its start to its end. */
interface NavigationTracker {
    fun startNavigation(activity: NetflixActivity, view: AppView)

    fun endNavigation(activity: NetflixActivity, view: AppView)

    fun detach(activity: NetflixActivity, view: AppView) = endNavigation(activity, view)

    /** The screen of [activity] finished rendering, and how ([logRenderCompletion]). */
    fun onRenderCompleted(activity: NetflixActivity, reason: RenderCompletionReason) {}

    companion object {
        fun attach(tracker: NavigationTracker, activity: NetflixActivity, view: AppView) =
            tracker.startNavigation(activity, view)

        /** A screen shown and done at once. */
        fun logNavigation(tracker: NavigationTracker, activity: NetflixActivity, view: AppView) {
            // Start and end run back to back, so the measured level is nearly zero long.
            tracker.startNavigation(activity, view)
            tracker.endNavigation(activity, view)
        }
    }
}

typealias NavigationMetric = NavigationTracker

typealias ScreenMetric = NavigationTracker

typealias NavigationLogger = NavigationTracker
