/*
 * getInstance builds a new wrapper on the application context on each call, so no activity is
 * retained.
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.ApiStack
import com.netflix.mediaclient.util.cache.StackCache

/** The server stack the SDK is set to (preference `api_stack_preference`; production when unset). */
class StackSettings private constructor(private val context: Context) {
    /**
     * A value already in StackCache wins; otherwise the stored int, or ApiStack.PROD when absent,
     * is read and cached.
     */
    val currentStack: Int
        get() = StackCache.stack ?: context.getSharedPreferences(PreferenceUtils.PREFS_NAME, Context.MODE_PRIVATE)
            .getInt("api_stack_preference", ApiStack.PROD).also { StackCache.stack = it }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): StackSettings = StackSettings(context.applicationContext)
    }
}
