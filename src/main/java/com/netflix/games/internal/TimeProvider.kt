/*
 * Abstracts the clock behind stored timestamps, so any lambda can supply the time instead of the
 * system clock.
 */
package com.netflix.games.internal

/** The source of the current time for stored timestamps; [DEFAULT] reads the system clock. */
fun interface TimeProvider {
    fun currentTimeMillis(): Long

    companion object {
        /**
         * Calls Clock.now on every read, so it never returns a cached time.
         */
        @JvmField
        val DEFAULT: TimeProvider = TimeProvider { Clock.now() }
    }
}
