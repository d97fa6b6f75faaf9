/*
 * Sends a mutation that claims a handle and turns the server's reply into an IdentityStatus, the
 * stored handle and an optional alert. The mutation is built from the handle when the object is
 * constructed. setHandle sends it through the client taken from the UserAgent and picks one of
 * four typed outcomes from the returned typename. Apollo failures become network or server
 * statuses instead of exceptions, by the same rules as the availability check.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation as SetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleValidationError as HandleValidationError
import com.netflix.nfgsdk.internal.graphql.data.type.UPISetHandleSuccess as SetHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleModerationError as HandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleUnavailableError as SetHandleUnavailable
import com.netflix.nfgsdk.internal.playeridentity.IdentityStatus

class SetHandleRequest(private val userAgent: UserAgent,
                                var handle: String) {
    /**
     * Built once from the handle passed to the constructor; setHandle always sends this payload as
     * it stands.
     */
    var payload: SetHandleMutation = SetHandleMutation(handle)

    suspend fun setHandle(): Result {
        // Kept outside the try so the catch can inspect errors on a response that was received
        // before the failure; it stays null when mutate itself throws.
        var response: e_2<SetHandleMutation.Data>? = null
        return try {
            val client = userAgent.getGraphQLClient()
            response =
                client.mutate(payload)
            // A missing upiSetHandle object yields a null typename, which falls to the else branch
            // and gives Unknown.
            when (response.dataOrThrow().upiSetHandle?.__typename) {
                SetHandleSuccess.type.name -> {
                    val details = response.dataOrThrow().upiSetHandle?.onUPISetHandleSuccess
                    // Only this success branch fills the handle; it takes the handle the server
                    // returns, not the one that was sent, and is null if the server sends none.
                    Result(IdentityStatus.Ok, details?.handle, null)
                }
                HandleModerationError.type.name -> {
                    // Each error branch returns no handle and, when present, the alert from its
                    // own typed fragment.
                    val alert = response.dataOrThrow().upiSetHandle?.onUPIHandleModerationError?.alert?.alertFields
                    Result(IdentityStatus.ModerationError, null, alert)
                }
                SetHandleUnavailable.type.name -> {
                    val alert = response.dataOrThrow().upiSetHandle?.onUPIHandleUnavailableError?.alert?.alertFields
                    Result(IdentityStatus.UnavailableError, null, alert)
                }
                HandleValidationError.type.name -> {
                    val alert = response.dataOrThrow().upiSetHandle?.onUPIHandleValidationError?.alert?.alertFields
                    Result(IdentityStatus.ValidationError, null, alert)
                }
                else -> {
                    // A typename with no branch is logged and reported as Unknown with neither
                    // handle nor alert.
                    Log.e("nf_SetHandleRequest", "Unknown typename: ${response.dataOrThrow().upiSetHandle?.__typename}")
                    Result(IdentityStatus.Unknown, null, null)
                }
            }
        } catch (e: ApolloException) {
            Log.e("nf_SetHandleRequest", "ApolloException ${e.localizedMessage}")
            // A GraphQL error tagged "UNAVAILABLE" means the server is unavailable
            val status = when {
                // Tested first, so a network failure becomes NetworkError whatever errors a stored
                // response holds.
                e is ApolloNetworkException -> IdentityStatus.NetworkError
                // Needs a stored response; one error whose extensions carry errorType UNAVAILABLE
                // is enough, and otherwise the failure becomes ServerInternalError.
                response?.errors?.any {
                    errorReport -> errorReport.extensions?.get("errorType") == "UNAVAILABLE"
                } == true -> IdentityStatus.ServerUnavailableError
                else -> IdentityStatus.ServerInternalError
            }
            // Failures never carry a handle or an alert; exceptions other than ApolloException,
            // such as cancellation, propagate.
            Result(status, null, null)
        }
    }

    /**
     * The handle is set only on the Ok outcome; the alert only on the moderation, unavailable and
     * validation outcomes.
     */
    data class Result(val status: IdentityStatus,
                      val handle: SetHandleMutation.Handle?,
                      val alert: AlertFields?)

    companion object
}
