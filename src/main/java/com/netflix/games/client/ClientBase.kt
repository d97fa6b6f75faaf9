/*
 * Gives game API clients a session, a log tag and a pass-through helper that logs a failed
 * result's code and message before returning it.
 */
package com.netflix.games.client

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log

/** What the game API clients (e.g. player/access/AccessClientImpl) share: their session, log tag and error logging. */
interface ClientBase {
    val clientSession: ClientSession

    val tag: String

    /** Logs the result's error, if any, and returns the result unchanged. */
    fun <T> logIfError(result: NetflixResult<T>): NetflixResult<T> {
        // Only a non-null error is logged, so successful results pass through silently.
        result.error?.let { Log.e(tag, "call failed: code=%d message=%s", it.code, it.message) }
        return result
    }
}
