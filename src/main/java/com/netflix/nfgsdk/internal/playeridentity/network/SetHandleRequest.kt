package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation as SetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.HandleValidationError
import com.netflix.nfgsdk.internal.graphql.data.type.SetHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.HandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.type.SetHandleUnavailable
import com.netflix.nfgsdk.internal.playeridentity.IdentityStatus

internal class SetHandleRequest(private val userAgent: UserAgent,
                                var handle: String) {
    var payload: SetHandleMutation = SetHandleMutation(handle)

    suspend fun setHandle(): Result {
        // Kept outside the try so the catch block can look at it. If getting the client or sending
        // the mutation throws, it is still null.
        var response: e_2<SetHandleMutation.Payload>? = null
        return try {
            val client = userAgent.graphQlClient()
            response =
                client.setHandle(payload)
            // Each result type reads its alert from its own path. Only the success case returns a
            // handle, and every other case returns a null handle.
            when ((response.a()).metric?.typename) {
                SetHandleSuccess.okType.typeName().a() -> {
                    val details = (response.a()).metric?.details
                    Result(IdentityStatus.Ok, details?.handle, null)
                }
                HandleModerationError.moderationErrorType.typeName().a() -> {
                    val alert = (response.a()).metric?.moderation?.detail?.alertFields
                    Result(IdentityStatus.ModerationError, null, alert)
                }
                SetHandleUnavailable.unavailableType.typeName().a() -> {
                    val alert = (response.a()).metric?.unavailable?.detail?.alertFields
                    Result(IdentityStatus.UnavailableError, null, alert)
                }
                HandleValidationError.validationErrorType.typeName().a() -> {
                    val alert = (response.a()).metric?.validation?.detail?.alertFields
                    Result(IdentityStatus.ValidationError, null, alert)
                }
                else -> {
                    Log.e("nf_SetHandleRequest", "Unknown typename: ${(response.a()).metric?.typename}")
                    Result(IdentityStatus.Unknown, null, null)
                }
            }
        } catch (e: ApolloException) {
            Log.e("nf_SetHandleRequest", "ApolloException ${e.localizedMessage}")
            // A GraphQL error tagged "UNAVAILABLE" means the server is unavailable
            val status = when {
                // Network failures are checked first, so they are reported as NetworkError even
                // when an UNAVAILABLE tag is also present.
                e is ApolloNetworkException -> IdentityStatus.NetworkError
                // A null response gives null rather than false, hence the == true. That case
                // becomes ServerInternalError.
                response?.d?.any {
                    errorReport -> errorReport.a()?.get("errorType") == "UNAVAILABLE"
                } == true -> IdentityStatus.ServerUnavailableError
                else -> IdentityStatus.ServerInternalError
            }
            Result(status, null, null)
        }
    }

    data class Result(val status: IdentityStatus,
                      val handle: SetHandleMutation.Handle?,
                      val alert: AlertFields?)

    companion object
}
