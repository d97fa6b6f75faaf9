/*
 * Answers the network flags from ConnectivityManager. The active network's capabilities are
 * fetched again on every property read, so two reads can disagree if the network changes between
 * them.
 */
package com.netflix.games.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Reads the active network from the [ConnectivityManager] at each call. */
class NetworkStatusImpl(context: Context) : NetworkStatus {
    /**
     * getSystemService may return null, and every property then reads false.
     */
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    private fun capabilities(): NetworkCapabilities? =
        connectivity?.let { it.getNetworkCapabilities(it.activeNetwork) }

    override val available: Boolean
        get() = capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /**
     * True when the active network is metered; no capability lookup is involved.
     */
    override val constrained: Boolean
        get() = connectivity?.isActiveNetworkMetered == true

    override val cellular: Boolean
        get() = capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
}
