package com.netflix.mediaclient.util

import android.app.Activity
import android.graphics.Rect

object ScreenUtils {
    /** The bounds of [activity]'s window in pixels. */
    @JvmStatic
    fun getScreenBounds(activity: Activity): Rect = activity.windowManager.currentWindowMetrics.bounds
}
