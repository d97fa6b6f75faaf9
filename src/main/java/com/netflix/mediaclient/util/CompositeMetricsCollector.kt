/*
 * Forwards to ConnectivityUtils, so it answers exactly as that active-network check does.
 */
package com.netflix.mediaclient.util

import android.content.Context

/** The connectivity check, as the sign-in web page names it. */
object CompositeMetricsCollector {
    fun isConnected(context: Context): Boolean = ConnectivityUtils.isNetworkConnected(context)
}
