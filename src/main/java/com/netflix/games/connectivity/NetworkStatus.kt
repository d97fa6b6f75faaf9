/*
 * Three network flags read for CL tracking; NetworkStatusImpl answers each one from the active
 * network.
 */
package com.netflix.games.connectivity

/** The device's network as CL tracking data reports it. */
interface NetworkStatus {
    val available: Boolean
    val constrained: Boolean
    val cellular: Boolean
}
