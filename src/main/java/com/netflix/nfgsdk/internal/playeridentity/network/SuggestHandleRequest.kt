/*
 * Asks the GraphQL server for a suggested handle and turns the reply into a Result whose status is
 * a KfrNetworkResponse. setHandle builds the ServerError operation with forceNew as its prefetch
 * flag and runs it on the user agent's GraphQL client, passing handle as the id. It maps the
 * returned typename to Ok, NoMoreSuggestHandlesError, ThrottledError or Unknown. A caught
 * Exception also becomes a status, so failures come back as a Result rather than thrown.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ServerError
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEndMobile
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerConnected
import com.netflix.nfgsdk.internal.playeridentity.KfrNetworkResponse

class SuggestHandleRequest(
    private val userAgent: UserAgent,
    private val forceNew: Boolean,
    private val handle: String,
) {

    /**
     * status is always set. handle and retryMs come only from the Ok branch, and errorDescription
     * only from the other branches.
     */
    data class Result(
        val status: KfrNetworkResponse,
        val handle: String? = null,
        val retryMs: Int = 0,
        val errorDescription: String? = null
    )

    suspend fun setHandle(): Result {
        /**
         * Declared outside the try so the catch block can read the errors of a response that
         * arrived without usable data.
         */
        var response: e_2<ServerError.Data>? = null
        try {
            val request = ServerError(
                prefetch = forceNew
            )
            val apolloClient = userAgent.getGraphQLClient()
            response = apolloClient.execute(request, id = handle)
            val data = response.a().result()

            // a() throws without data; a typename that matches no case falls to the Unknown branch.
            return when (data?.typename()) {
                ExternalControllerConnected.type.a() -> {
                    Result(
                        status = KfrNetworkResponse.Ok,
                        handle = data?.onSuccess()?.handle(),
                        retryMs = data?.onSuccess()?.retryMs() ?: 0
                    )
                }
                ApiEndMobile.type.a() -> {
                    Result(
                        status = KfrNetworkResponse.NoMoreSuggestHandlesError,
                        errorDescription = data?.onNoMoreSuggestions()?.description()
                    )
                }
                ExperimentationPlayerConfigGetEnd.type.a() -> {
                    Result(
                        status = KfrNetworkResponse.ThrottledError,
                        errorDescription = data?.onThrottled()?.description()
                    )
                }
                else -> {
                    Log.logError(TAG, "Unknown typename: ${data?.typename()}")
                    Result(
                        status = KfrNetworkResponse.Unknown
                    )
                }
            }

        } catch (e: Exception) {
            Log.logError(TAG, "Exception ${e.localizedMessage}")
            // An ApolloNetworkException means the request never got an answer. Otherwise the
            // response's errors decide: a response with no data and one error whose errorType is
            // UNAVAILABLE gives NoMoreSuggestHandlesError.
            val code = when(e) {
                is ApolloNetworkException -> KfrNetworkResponse.NetworkError
                else -> {
                    // An UNAVAILABLE error in the response means no more handles can be suggested
                    val hasErrorType = response?.d?.any { error ->
                        error.a()?.get("errorType") == "UNAVAILABLE"
                    }
                    // null, from no response or no error list, counts as false, so a failure
                    // before execute returned gives ServerInternalError.
                    if (hasErrorType == true) {
                        KfrNetworkResponse.NoMoreSuggestHandlesError
                    } else {
                        KfrNetworkResponse.ServerInternalError
                    }
                }
            }
            // The description is the constant's name, for example "NetworkError".
            return Result(status = code, errorDescription = code.name)
        }
    }

    companion object {
        private const val TAG = "nf_identity_SetHandleRequest"
    }
}
