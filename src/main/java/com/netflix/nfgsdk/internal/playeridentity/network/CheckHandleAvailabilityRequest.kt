/*
 * Asks the GraphQL backend whether a handle is free and turns the reply into an IdentityStatus
 * with an optional alert. The query is built from the handle when the object is constructed.
 * checkAvailability sends it through the client taken from the UserAgent and chooses a status from
 * the returned typename. It turns Apollo failures into network or server statuses instead of
 * throwing them.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionError as CheckHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleAvailable as HandleAvailable
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleUnavailableError as HandleUnavailable
import com.netflix.nfgsdk.internal.playeridentity.IdentityStatus

class CheckHandleAvailabilityRequest(private val userAgent: UserAgent,
                                              private val handle: String) {
    /**
     * Built once from the constructor's handle, so every checkAvailability call sends this same
     * query unless it is reassigned.
     */
    var query: CheckHandleAvailabilityQuery = CheckHandleAvailabilityQuery(handle)

    suspend fun checkAvailability(): Result {
        // Declared outside the try so the catch block can still read GraphQL errors from a
        // response that arrived before the exception; if the query call itself throws, it stays
        // null.
        var response: e_2<CheckHandleAvailabilityQuery.Data>? = null
        return try {
            val client = userAgent.getGraphQLClient()
            response = client.query(query)
            // A null availability object gives a null typename, which matches neither type and
            // ends in the Unknown branch.
            when (response.dataOrThrow().upiHandleAvailability?.__typename) {
                HandleAvailable.type.name -> {
                    Result(IdentityStatus.Ok, null)
                }
                HandleUnavailable.type.name -> {
                    // The alert comes out null if any link in this chain is missing.
                    val alert = response.dataOrThrow().upiHandleAvailability?.onUPIHandleUnavailableError?.alert?.alertFields
                    Result(IdentityStatus.UnavailableError, alert)
                }
                else -> {
                    Log.e("nf_CheckHandleAvailabilityRequest", "Unknown typename: ${response.dataOrThrow().upiHandleAvailability?.__typename}")
                    Result(IdentityStatus.Unknown, null)
                }
            }
        } catch (e: ApolloException) {
            Log.e("nf_CheckHandleAvailabilityRequest", "ApolloException ${e.localizedMessage}")
            // A GraphQL error tagged "UNAVAILABLE" means the server is unavailable
            val status = when {
                // Tested first, so a network failure is reported as NetworkError before any
                // GraphQL errors are looked at.
                e is ApolloNetworkException -> IdentityStatus.NetworkError
                // Needs a stored response; one error with errorType UNAVAILABLE in its extensions
                // is enough, and anything else falls through to ServerInternalError.
                response?.errors?.any {
                    errorReport -> errorReport.extensions?.get("errorType") == "UNAVAILABLE"
                } == true -> IdentityStatus.ServerUnavailableError
                else -> IdentityStatus.ServerInternalError
            }
            // Only ApolloException is caught; other exceptions, coroutine cancellation included,
            // reach the caller.
            Result(status, null)
        }
    }

    /**
     * The alert is non-null only on the UnavailableError path, and even there only when the server
     * sent one.
     */
    data class Result(val status: IdentityStatus,
                      val alert: AlertFields?)

    companion object
}
