package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionError as CheckHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.HandleAvailable
import com.netflix.nfgsdk.internal.graphql.data.type.HandleUnavailable
import com.netflix.nfgsdk.internal.playeridentity.IdentityStatus

internal class CheckHandleAvailabilityRequest(private val userAgent: UserAgent,
                                              private val handle: String) {
    var query: CheckHandleAvailabilityQuery = CheckHandleAvailabilityQuery(handle)

    suspend fun checkAvailability(): Result {
        // Declared outside the try so the catch block can inspect a response that arrived before
        // the failure. It stays null if getting the client or sending the query threw.
        var response: e_2<CheckHandleAvailabilityQuery.Data>? = null
        return try {
            val client = userAgent.graphQlClient()
            response = client.checkHandle(query)
            // A null metrics or an unrecognised typename falls through to the else branch and
            // yields Unknown.
            when ((response.a()).metrics?.typename) {
                HandleAvailable.okType.typeName().a() -> {
                    Result(IdentityStatus.Ok, null)
                }
                HandleUnavailable.unavailableType.typeName().a() -> {
                    val alert = (response.a()).metrics?.validation?.alert?.fields()
                    Result(IdentityStatus.UnavailableError, alert)
                }
                else -> {
                    Log.e("nf_CheckHandleAvailabilityRequest", "Unknown typename: ${(response.a()).metrics?.typename}")
                    Result(IdentityStatus.Unknown, null)
                }
            }
        } catch (e: ApolloException) {
            Log.e("nf_CheckHandleAvailabilityRequest", "ApolloException ${e.localizedMessage}")
            // A GraphQL error tagged "UNAVAILABLE" means the server is unavailable
            val status = when {
                e is ApolloNetworkException -> IdentityStatus.NetworkError
                // Checked after the network case, so a network failure always wins. The == true is
                // needed because a null response gives null here, which falls through to
                // ServerInternalError.
                response?.d?.any {
                    errorReport -> errorReport.a()?.get("errorType") == "UNAVAILABLE"
                } == true -> IdentityStatus.ServerUnavailableError
                else -> IdentityStatus.ServerInternalError
            }
            Result(status, null)
        }
    }

    data class Result(val status: IdentityStatus,
                      val alert: AlertFields?)

    companion object
}
