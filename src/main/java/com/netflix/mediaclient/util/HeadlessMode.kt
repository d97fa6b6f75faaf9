/*
 * The context is not consulted; the answer comes from ActivityManager's user-test-harness flag for
 * the whole device.
 */
package com.netflix.mediaclient.util

import android.app.ActivityManager
import android.content.Context

/** Whether the app runs under automation (a test harness drives it, with no one at the screen). */
object HeadlessMode {
    @JvmStatic
    fun isHeadless(context: Context): Boolean = ActivityManager.isRunningInUserTestHarness()
}
