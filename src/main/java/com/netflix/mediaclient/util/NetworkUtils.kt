/*
 * Forwards to ConnectivityUtils, so its result matches every other network check here.
 */
package com.netflix.mediaclient.util

import android.content.Context

/** The social web view's name for the network check ([ConnectivityUtils]). */
object NetworkUtils {
    fun isNetworkAvailable(context: Context): Boolean = ConnectivityUtils.isNetworkAvailable(context)
}
