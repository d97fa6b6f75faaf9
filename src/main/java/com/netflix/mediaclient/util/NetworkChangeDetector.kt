/*
 * Each call checks the active network afresh through ConnectivityUtils, and nothing is remembered
 * between changes.
 */
package com.netflix.mediaclient.util

import android.content.Context

/** Whether the device is online, as the discovery menu checks it on each network change. */
object NetworkChangeDetector {
    @JvmStatic
    fun isConnected(context: Context): Boolean = ConnectivityUtils.isNetworkAvailable(context)
}
