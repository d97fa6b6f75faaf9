/*
 * Holds one shared ForegroundMonitor; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.netflix.mediaclient.android.app

/** The app's foreground monitor: the activity tracker of the platform created last. */
object AppLifecycleHolder {
    @JvmStatic
    lateinit var instance: ForegroundMonitor
}
