/*
 * Runs a GraphQL query that looks up the context stored behind a deep link, and turns the reply
 * into a DeepLinkContext result paired with the response info. fetchLinkContext sends token64 as
 * the query argument, with the stored operation name and token, and passes the returned field to
 * toNetflixResult, which branches on the reply's typename. On success it builds an optional
 * Profile from the link's profile data and Base64-decodes the encoded payload into bytes. Apollo
 * exceptions become error results, with response info when it is available. The companion
 * extension identifies the invalid-Base64 error by its message prefix.
 */
package com.netflix.games.messaging.deeplinks.requests

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.api.a
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.ResultWithRequestId as ResultWithResponseInfo
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGetLinkContextQuery as GetLinkContextQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorOccurred as GetLinkContextSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.GameHeartbeat as LinkError
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayEvent as LinkNotFoundError
import com.netflix.nfgsdk.internal.graphql.impl.traceId as responseInfo
import java.util.Base64

class GetLinkContextRequest internal constructor(
    private val client: GraphQlClient,
    private val operationName: String,
    private val token: String,
    private val token64: String
) {
    suspend fun fetchLinkContext(): ResultWithResponseInfo<DeepLinkContext> {
        // Kept outside the try so the catch block can attach response info if an exception comes
        // after the query returned; it stays null when executeQuery itself throws.
        var result: e_2<GetLinkContextQuery.Data>? = null
        return try {
            val query = GetLinkContextQuery(token64)
            result = client.executeQuery(
                query,
                operationName,
                token
            )
            ResultWithResponseInfo(
                toNetflixResult(result.a().getLinkContext),
                result.responseInfo()
            )
        } catch (e: ApolloException) {
            // Only ApolloNetworkException gets -7; every other ApolloException gets -1.
            val errorCode = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            val errorMessage = e.localizedMessage
            Log.e(
                "nf_deeplinks_getLinkContext",
                "${ErrorCodes.getErrorString(errorCode)} error $errorMessage"
            )
            ResultWithResponseInfo(
                NetflixResult.withError(errorCode, errorMessage),
                result?.responseInfo()
            )
        }
    }

    /**
     * Chooses a branch by the reply's typename. Each non-success branch logs, and every path
     * returns a result instead of rethrowing.
     */
    private fun toNetflixResult(response: GetLinkContextQuery.NgpLinks_getLinkContext?): NetflixResult<DeepLinkContext> {
        if (response == null) {
            Log.e(
                "nf_deeplinks_getLinkContext",
                "Empty response from server on NgpLink_getLinkContext"
            )
            return NetflixResult.withError(-1, "Empty response from server")
        }

        when (response.typename) {
            GetLinkContextSuccess.type.a() -> {
                val link = response.payload!!.link
                return try {
                    // A Profile is built only when profileData exists. Its name stays null if
                    // details or nameInfo is missing, while the id is passed through as is.
                    val profile = link.extras?.profileData?.let { authData ->
                        Profile(
                            authData.id,
                            authData.details?.nameInfo?.name
                        )
                    }
                    // A null encoded value gives a context with null bytes rather than an error. A
                    // non-null value goes through the basic decoder, so "AQI=" becomes the bytes 1
                    // and 2, while characters outside the Base64 alphabet throw
                    // IllegalArgumentException.
                    val linkContext = DeepLinkContext(
                        link.encoded?.let { Base64.getDecoder().decode(it) },
                        profile
                    )
                    NetflixResult.withData(linkContext)
                } catch (@Suppress("SwallowedException") e: IllegalArgumentException) {
                    // Prefix is matched by isInvalidBase64Error
                    val errorMessage =
                        "Retrieved deep link context is invalid Base64: ${link.encoded}"
                    Log.e("nf_deeplinks_getLinkContext", errorMessage)
                    NetflixResult.withError(-1, errorMessage)
                }
            }
            // Only a not-found reply gets -9001 here, so callers can tell a missing link apart
            // from the -1 used for other failures.
            LinkNotFoundError.type.a() -> {
                val errorPayload = response.notFoundError
                val errorMessage = errorPayload?.message ?: "Unknown error retrieving link context"
                Log.e("nf_deeplinks_getLinkContext", errorMessage)
                return NetflixResult.withError(
                    -9001, errorMessage
                )
            }
            LinkError.type.a() -> {
                val errorPayload = response.error
                // The server's message is preferred; the fixed text is used only when the error
                // fragment or its message is absent.
                val errorMessage = errorPayload?.message ?: "Unknown error retrieving link context"
                Log.e("nf_deeplinks_getLinkContext", errorMessage)
                return NetflixResult.withError(-1, errorMessage)
            }
            else -> {
                // Any typename not matched above ends here as a -1 error that names the type.
                val errorMessage = "Unknown response type: ${response.typename}"
                Log.e("nf_deeplinks_getLinkContext", errorMessage)
                return NetflixResult.withError(-1, errorMessage)
            }
        }
    }

    companion object {
        /**
         * Matches only the exact text built in the catch above, so editing that message breaks
         * this check; a null message gives false.
         */
        fun Error.isInvalidBase64Error() =
            message?.startsWith("Retrieved deep link context is invalid Base64: ") ?: false
    }
}
