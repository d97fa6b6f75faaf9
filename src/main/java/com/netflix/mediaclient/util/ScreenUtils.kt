/*
 * Two stateless helpers on an activity's window: the bounds come from its current WindowMetrics,
 * and the status bar is hidden through the compat insets controller.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.graphics.Rect

object ScreenUtils {
    /** The bounds of [activity]'s window in pixels. */
    @JvmStatic
    fun getScreenBounds(activity: Activity): Rect = activity.windowManager.currentWindowMetrics.bounds

    /** Hides the status bar over [activity] (a full-screen SDK screen). */
    fun disableStatusBar(activity: Activity) {
        androidx.core.view.WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .hide(androidx.core.view.WindowInsetsCompat.Type.statusBars())
    }
}
