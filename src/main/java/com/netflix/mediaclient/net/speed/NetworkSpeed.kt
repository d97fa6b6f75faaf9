/*
 * fromValue scans the entries for a matching number and falls back to UNLIMITED. For example, 3
 * gives SLOW and 7 gives UNLIMITED.
 */
package com.netflix.mediaclient.net.speed

/**
 * The network speeds the debug speed control can hold the SDK to, by the number automation gives
 * (test param `network_speed`); an unknown number is no limit.
 */
enum class NetworkSpeed(val value: Int) {
    UNLIMITED(0),
    FAST(1),
    MEDIUM(2),
    SLOW(3);

    companion object {
        fun fromValue(value: Int): NetworkSpeed = entries.firstOrNull { it.value == value } ?: UNLIMITED
    }
}
