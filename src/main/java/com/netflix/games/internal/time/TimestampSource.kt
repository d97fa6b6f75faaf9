/*
 * Gives crash reports their timestamp in epoch milliseconds, read from the shared Clock.
 */
package com.netflix.games.internal.time

import com.netflix.games.internal.Clock

/** The time, in epoch milliseconds, that crash reports carry. */
object TimestampSource {
    @JvmStatic
    fun getTimestamp(): Long = Clock.now()
}
