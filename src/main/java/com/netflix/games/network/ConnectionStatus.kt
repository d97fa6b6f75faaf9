/*
 * A single-method interface, so a lambda can implement it; isOnline just calls online().
 */
package com.netflix.games.network

/** Whether the device is online now; read when a CL event is logged. */
fun interface ConnectionStatus {
    fun online(): Boolean

    val isOnline: Boolean
        get() = online()
}
