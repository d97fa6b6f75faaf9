/*
 * Sealed, so a when over it must cover both cases: Success carries the token pair, and Failure
 * carries a status code with a non-null message.
 */
package com.netflix.mediaclient.service.websocket.token

import com.netflix.mediaclient.StatusCode

/** The answer to a gaming websocket access token request. */
sealed class AccessTokenResult {
    /** The token the websocket authenticates with, and the nonce the server issued with it. */
    data class Success(val accessToken: String, val nonce: String) : AccessTokenResult()

    data class Failure(val status: StatusCode, val message: String) : AccessTokenResult()
}
