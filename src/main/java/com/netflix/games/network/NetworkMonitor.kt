/*
 * A single-method interface, so callers can pass a lambda as the connectivity check.
 */
package com.netflix.games.network

/** Whether the device can reach the server now; the SDK's services ask before each request. */
fun interface NetworkMonitor {
    fun isConnected(): Boolean
}
