/*
 * Does nothing when the system gives no ConnectivityManager, and it keeps no reference to the
 * callback it registers.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager

/** Registers a callback for the device's default network. */
internal class NetworkMonitor {
    fun register(context: Context, callback: ConnectivityManager.NetworkCallback) {
        context.getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(callback)
    }
}
