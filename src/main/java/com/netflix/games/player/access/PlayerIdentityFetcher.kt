/*
 * Wraps one authorization code fetch per call. The fetch is timed from its start, so the failure
 * log gives the elapsed milliseconds along with the session id.
 */
package com.netflix.games.player.access

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.auth.AuthCodeFetcher

/**
 * Fetches the signed-in player's authorization code (AuthCodeFetcher, through the user agent's
 * GraphQL client); a failure is logged with the game session and how long the fetch took.
 */
internal class PlayerIdentityFetcher(
    private val clLogger: ClLogger,
    private val sessionId: String?,
    private val clock: Clock,
) {
    suspend fun fetch(userAgent: UserAgent): NetflixResult<String> {
        // Taken per call, so concurrent fetches each time their own request.
        val start = clock.nowMs()
        // The lambda is the fetcher's error callback, receiving the API's code and message; the
        // fetch result is returned to the caller unchanged.
        return AuthCodeFetcher(userAgent.getGraphQLClient()) { code, message ->
            Log.w(TAG, "authorization code failed: $code after ${clock.nowMs() - start} ms, session $sessionId: $message")
        }.fetchAuthCode()
    }

    private companion object {
        const val TAG = "nf_PlayerIdentity"
    }
}
