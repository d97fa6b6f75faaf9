/*
 * Helpers that tell whether an activity is going away. A context that is not an activity, or is
 * null, counts as not finishing.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context

object ActivityUtils {
    /**
     * JvmStatic, so Java callers can call it on the class itself.
     */
    @JvmStatic
    fun isFinishingOrDestroyed(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}

/** True when this context is an activity that is finishing or already destroyed. */
fun Context?.isUiOtherActivityFinishingOrDestroyed(): Boolean =
    this is Activity && ActivityUtils.isFinishingOrDestroyed(this)
