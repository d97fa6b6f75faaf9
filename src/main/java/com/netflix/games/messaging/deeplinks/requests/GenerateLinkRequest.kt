/*
 * Sends a GraphQL mutation that asks the server for a shareable link, and turns the reply into a
 * URL result paired with the response info. generateLink builds the mutation input from the
 * optional encoded context. It executes the mutation through the client with the stored operation
 * name and token, then passes the returned field to toNetflixResult, which branches on the reply's
 * typename. Apollo exceptions are caught and mapped to error codes, and every other failure also
 * comes back as an error result. The companion extension lets callers recognise the malformed-URL
 * error by its message prefix.
 */
package com.netflix.games.messaging.deeplinks.requests

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.ApolloResponse as e_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.ResultWithRequestId as ResultWithResponseInfo
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGenerateLinkMutation as GenerateLinkMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEnd as GenerateLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.ApiBase as GenerateLinkSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.GameHeartbeat as LinkError
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStart as PayloadTooLargeError
import com.netflix.nfgsdk.internal.graphql.impl.traceId as responseInfo
import java.net.MalformedURLException
import java.net.URL

/**
 * All fields are read-only, so one instance can run generateLink repeatedly, and each call sends a
 * fresh mutation.
 */
class GenerateLinkRequest internal constructor(
    private val client: GraphQlClient,
    private val operationName: String,
    private val token: String,
    private val encodedContext: String?
) {
    suspend fun generateLink(): ResultWithResponseInfo<URL> {
        // Declared outside the try so the catch block can still attach response info when the
        // exception comes after the response arrived, as from dataOrThrow; it stays null when
        // executeMutation itself throws.
        var result: e_2<GenerateLinkMutation.Data>? = null
        return try {
            // presentIfNotNull turns a null encodedContext into Absent, so the field is left out
            // of the input instead of being sent as null.
            val payload = GenerateLinkInput(Optional.presentIfNotNull(encodedContext))
            val mutation = GenerateLinkMutation(payload)
            result = client.executeMutation(mutation, null, operationName, false, token)
            ResultWithResponseInfo(
                toNetflixResult(result.dataOrThrow().ngpLinks_generateLink),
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
                "nf_deeplinks_generateLink",
                "${ErrorCodes.getErrorString(errorCode)} error $errorMessage"
            )
            ResultWithResponseInfo(
                NetflixResult.withError(errorCode, errorMessage),
                result?.responseInfo()
            )
        }
    }

    /**
     * Chooses a branch by the reply's typename. Every branch except a success with a parseable URL
     * logs and returns an error, and none of them rethrows.
     */
    private fun toNetflixResult(response: GenerateLinkMutation.GenerateLink?): NetflixResult<URL> {
        if (response == null) {
            Log.e("nf_deeplinks_generateLink", "Empty response from server on NgpLinks_generateLink")
            return NetflixResult.withError(-1, "Empty response from server")
        }

        when (response.typename) {
            GenerateLinkSuccess.type.name -> {
                // The success fragment, its link and the url are all nullable, and a null at any
                // step ends in the missing-URL error below.
                val link = response.onGenerateLinkSuccess?.link
                val url = link?.url
                if (url != null) {
                    // A string with no known protocol, such as "example", throws
                    // MalformedURLException here and becomes a -1 error.
                    return try {
                        NetflixResult.withData(URL(url))
                    } catch (@Suppress("SwallowedException") e: MalformedURLException) {
                        // Prefix is matched by isMalformedUrlError
                        val errorMessage = "Success response has malformed URL $url"
                        Log.e("nf_deeplinks_generateLink", errorMessage)
                        NetflixResult.withError(-1, errorMessage)
                    }
                } else {
                    Log.e("nf_deeplinks_generateLink", "Success response missing URL on NgpLinks_generateLink")
                    return NetflixResult.withError(-1, "Success response missing URL")
                }
            }
            PayloadTooLargeError.CompositeMetrics.CompositeMetrics.name -> {
                val errorPayload = response.onPayloadSizeLimitExceededError
                // The server's developerMessage wins; the fixed text is used only when the
                // fragment or its message is absent.
                val errorMessage = errorPayload?.developerMessage ?: "Payload size limit exceeded"
                Log.e("nf_deeplinks_generateLink", errorMessage)
                return NetflixResult.withError(-9002, errorMessage)
            }
            LinkError.type.name -> {
                val errorPayload = response.onLinkError
                val errorMessage = errorPayload?.developerMessage ?: "Unknown error generating shareable link"
                Log.e("nf_deeplinks_generateLink", errorMessage)
                return NetflixResult.withError(-1, errorMessage)
            }
            else -> {
                // Any typename not matched above ends here as a -1 error that names the type.
                val errorMessage = "Unknown response type: ${response.typename}"
                Log.e("nf_deeplinks_generateLink", errorMessage)
                return NetflixResult.withError(-1, errorMessage)
            }
        }
    }

    companion object {
        /**
         * Matches only the exact text built in toNetflixResult, so editing that message breaks
         * this check; a null message gives false.
         */
        fun Error.isMalformedUrlError() =
            message?.startsWith("Success response has malformed URL ") ?: false
    }
}
