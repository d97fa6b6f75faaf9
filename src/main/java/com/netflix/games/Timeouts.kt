/*
 * The default wait is fixed at 30,000 ms, which is 30 seconds.
 */
package com.netflix.games

/** How long an SDK service waits for the server before it gives up on a call. */
object Timeouts {
    fun defaultMillis(): Long = 30_000L
}
