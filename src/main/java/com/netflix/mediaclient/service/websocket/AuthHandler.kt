/*
 * The three steps run in order: fetchAuthPair gets a token and nonce, buildPayload turns that pair
 * into the auth JSON, and handleMessage checks each reply for the acknowledgement. Failures are
 * thrown as IOException rather than returned.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.token.AccessTokenRequester
import com.netflix.mediaclient.service.websocket.token.AccessTokenResult
import java.io.IOException
import org.json.JSONObject

/**
 * Authenticates the socket: fetches a gaming websocket access token for the MSL passport, builds
 * the first message the socket sends, and recognises the server's acknowledgement.
 */
internal class AuthHandler(private val userAgent: UserAgent, private val mslClient: MslClient) {

    /** The token and its nonce; a refused request throws, so the bridge backs off and retries. */
    suspend fun fetchAuthPair(): Pair<String, String>? {
        // Without a master token no request is made, and the IOException takes the same path as a
        // refused request.
        val passport = mslClient.masterTokenCbor() ?: throw IOException("No MSL master token")
        // Never returns null despite its type: success yields the pair, and failure throws.
        return when (val result = AccessTokenRequester(userAgent.graphQLClient, passport).createAccessToken()) {
            is AccessTokenResult.Success -> result.accessToken to result.nonce
            is AccessTokenResult.Failure -> throw IOException("${result.status}: ${result.message}")
        }
    }

    fun buildPayload(pair: Pair<String, String>): String =
        JSONObject().put("type", "auth").put("token", pair.first).put("nonce", pair.second).toString()

    /**
     * Text that is not a JSON object, or has no type, counts as not authenticated instead of
     * throwing.
     */
    fun handleMessage(text: String): Boolean =
        runCatching { JSONObject(text).optString("type") == "authenticated" }.getOrDefault(false)
}
