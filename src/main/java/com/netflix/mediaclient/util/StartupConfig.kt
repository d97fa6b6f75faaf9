/*
 * Boolean.getBoolean reads a JVM system property: only "true", in any case, turns the setting on,
 * and unset or other text means false.
 */
package com.netflix.mediaclient.util

/**
 * Settings read at start-up. Network speed control is a debug setting; the system property
 * [CONTROL_NETWORK_SPEED] turns it on.
 */
object StartupConfig {
    const val CONTROL_NETWORK_SPEED = "com.netflix.mediaclient.controlNetworkSpeed"

    @JvmStatic
    fun shouldControlNetworkSpeed(): Boolean = java.lang.Boolean.getBoolean(CONTROL_NETWORK_SPEED)
}
