/*
 * Logs one parental gate request. A logger is made per request and timed from its construction,
 * and either call reports the milliseconds elapsed since then.
 */
package com.netflix.games.player.access

import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log

/**
 * Logs one parental gate request of the game: its result or the API error it ended with, and how
 * long it took. No CL event exists for it, so it goes to the log.
 */
internal class ParentalGateLogger(
    private val clLogger: ClLogger,
    private val clock: Clock,
    private val requestId: String,
    private val sessionId: String?,
) {
    /**
     * Taken at construction, so create the logger when the request starts; e.g. start 1000 and now
     * 1350 logs 350 ms.
     */
    private val start = clock.nowMs()

    fun logError(code: Int) {
        // A null session id prints as null.
        Log.w(TAG, "parental gate $requestId (session $sessionId) error $code after ${clock.nowMs() - start} ms")
    }

    fun logResult(result: ParentalGateResult) {
        Log.i(TAG, "parental gate $requestId (session $sessionId) $result after ${clock.nowMs() - start} ms")
    }

    private companion object {
        const val TAG = "nf_ParentalGate"
    }
}
