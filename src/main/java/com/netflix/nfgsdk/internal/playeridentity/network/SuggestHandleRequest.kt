/*
 * Sends one suggest-handle mutation and maps its union answer to a Result: either a handle with
 * its wait time, or an error status. The branches are tested in a fixed order, so a suggested
 * handle wins when several are set, and none set gives Unknown. Apollo failures become
 * NetworkError or ServerInternalError.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ServerError as SuggestHandleMutation
import com.netflix.nfgsdk.internal.playeridentity.SuggestHandleStatus

/**
 * Asks the server for a handle to suggest to the current profile. A [prefetch] request is made
 * ahead of the player asking for one.
 */
class SuggestHandleRequest(private val client: GraphQLClient, private val prefetch: Boolean) {

    suspend fun suggestHandle(): Result = try {
        // dataOrThrow throws instead of returning null when the response has no data.
        val answer = client.mutate(SuggestHandleMutation(prefetch)).dataOrThrow().ngpPlayer_suggestHandle
        val suggested = answer.onNGPPlayer_SuggestedHandle
        when {
            // For example, a wait of 30000 becomes delayMillis 30000L, which is half a minute.
            suggested != null -> Result(SuggestHandleStatus.Ok, suggested.handle, suggested.nextAvailableAfterMillis.toLong())
            answer.onNGPPlayer_HandleSuggestionsPoolExhaustedError != null -> Result(SuggestHandleStatus.NoMoreSuggestHandlesError)
            answer.onNGPPlayer_SuggestHandleThottledError != null -> Result(SuggestHandleStatus.ThrottledError)
            else -> Result(SuggestHandleStatus.Unknown)
        }
    } catch (e: ApolloException) {
        Log.e("nf_SuggestHandleRequest", "ApolloException ${e.localizedMessage}")
        // Any other ApolloException counts as ServerInternalError; exceptions outside
        // ApolloException are not caught.
        Result(if (e is ApolloNetworkException) SuggestHandleStatus.NetworkError else SuggestHandleStatus.ServerInternalError)
    }

    /** [delayMillis]: how long until the next suggestion may be asked for. */
    data class Result(
        val status: SuggestHandleStatus,
        val handle: String? = null,
        val delayMillis: Long = 0,
    )
}
