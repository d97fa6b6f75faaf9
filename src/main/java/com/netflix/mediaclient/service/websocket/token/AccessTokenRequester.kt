/*
 * Requests a gaming websocket access token from the GraphQL backend using a passport string, and
 * turns each outcome into an AccessTokenResult value instead of throwing. createAccessToken
 * suspends on the mutation, then branches on the response's __typename. The success type yields
 * the token and its base64 nonce, the failure type maps its reason to a StatusCode, and any other
 * type becomes UNKNOWN. ApolloException is converted to a failure and split into network and
 * internal errors. The class keeps no state between calls beyond the client and passport given at
 * construction.
 */
package com.netflix.mediaclient.service.websocket.token

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.api.a
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.network.graphql.client.cache.FetchPolicy
import com.netflix.mediaclient.service.websocket.token.AccessTokenResult.Failure
import com.netflix.mediaclient.service.websocket.token.AccessTokenResult.Success
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.Request
import com.netflix.nfgsdk.internal.graphql.data.Request.Data as RequestResponse
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection as NGPCreateGamingWebSocketAccessTokenErrorCode
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkSharedContext as NGPCreateGamingWebSocketAccessTokenFailure
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceLocale as NGPCreateGamingWebSocketAccessTokenSuccess

/**
 * Creates NGP access token for GWAT
 */
class AccessTokenRequester(private val client: GraphQlClient, private val passport: String) {

    /**
     * Creates gwat access token and returns [AccessTokenResult]
     */
    suspend fun createAccessToken(): AccessTokenResult {

        // Only ApolloException is caught below. Any other exception thrown by the client or by the
        // cast propagates to the caller of this suspend function.
        try {
            // start get access token
            val request = Request(passport)
            // A null data object and a null ngpCreateGamingWebSocketAccessToken field both
            // short-circuit to Failure(UNKNOWN, "network response null").
            val response = client.mutate(
                request,
                FetchPolicy.NORMAL
            ).data as RequestResponse?

            val data = response?.ngpCreateGamingWebSocketAccessToken ?: return Failure(
                StatusCode.UNKNOWN,
                "network response null")

            // check the response type
            return when {
                
                // success - operation result
                data.__typename ==
                        NGPCreateGamingWebSocketAccessTokenSuccess.putMetric().a() -> {
                    // The __typename matched the success type, but its fragment may still be null.
                    // That mismatch is reported as INTERNAL_ERROR rather than UNKNOWN.
                    val success = data.onNGPCreateGamingWebSocketAccessTokenSuccess
                    if (success != null) Success(success.gamingWebSocketAccessToken,
                        success.nonceB64)
                    else Failure(
                        StatusCode.INTERNAL_ERROR,
                        "response onNGPCreateGamingWebSocketAccessTokenSuccess null")
                }
                // failure - operation result
                data.__typename ==
                        NGPCreateGamingWebSocketAccessTokenFailure.diff().a() -> {
                    // As with success, a matching __typename with a null failure fragment becomes
                    // INTERNAL_ERROR.
                    val failure = data.onNGPCreateGamingWebSocketAccessTokenFailure
                    if (failure != null) {

                        // Each known reason maps to its own StatusCode; for example,
                        // PASSPORT_INVALID gives WEBSOCKET_GWAT_INVALID_PASSPORT. Any other reason
                        // falls to UNKNOWN with the reason embedded in the message.
                        when (failure.reason) {
                            // operation failed - invalid credentials
                            NGPCreateGamingWebSocketAccessTokenErrorCode.PASSPORT_INVALID -> Failure(
                                StatusCode.WEBSOCKET_GWAT_INVALID_PASSPORT,
                                "gwat request with invalid credentials")
                            // operation failed - something wrong at server
                            NGPCreateGamingWebSocketAccessTokenErrorCode.UNEXPECTED_INTERNAL_FAILURE -> Failure(
                                StatusCode.INTERNAL_ERROR,
                                "gwat failure at server")
                            // operation failed - creation failure
                            NGPCreateGamingWebSocketAccessTokenErrorCode.FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN -> Failure(
                                StatusCode.WEBSOCKET_GWAT_FAILED_TO_CREATE,
                                "gwat creation failure")
                            // unsupported error code / failure response
                            else -> Failure(
                                StatusCode.UNKNOWN,
                                "gwat failure unknown error code ${failure.reason}")
                        }
                    }
                    else Failure(
                        StatusCode.INTERNAL_ERROR,
                        "response onNGPCreateGamingWebSocketAccessTokenFailure null")
                }
                else -> {
                    // Reached for any __typename value that matches neither expected type.
                    Failure(
                        StatusCode.UNKNOWN,
                        "GraphQl response unknown type")
                }
            }
        }
        catch (e: ApolloException) {
            // check network error
            val code = (e is ApolloNetworkException).let {
                // An ApolloNetworkException gives NETWORK_ERROR. All other ApolloException
                // subclasses give INTERNAL_ERROR.
                if (it)
                    StatusCode.NETWORK_ERROR
                else
                    StatusCode.INTERNAL_ERROR
            }
            // The exception message is appended to the text, so a null message appears as the word
            // null.
            return Failure(
                code,
                "gwat exception ${e.message}")
        }
    }
}
