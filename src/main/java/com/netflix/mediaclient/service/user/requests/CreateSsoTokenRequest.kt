/*
 * Runs the SSO token mutation through the GraphQL client and turns the reply into a Result of
 * token and status. On success the status is OK; on any Exception the error is logged and sent as
 * an identity ErrorOccurred event, and the Result carries a null token with a failure status.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.Error
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as CodeStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as StatusConstants
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpCreateSSOTokenMutation as CreateSsoTokenMutation

class CreateSsoTokenRequest(
    private val graphQlClient: GraphQlClient
) {
    suspend fun execute(): Result = try {
        val mutation = CreateSsoTokenMutation()
        val response = graphQlClient.mutate(mutation)

        // A response without data throws and ends as GENERIC_FAILURE.
        val token: String? = response.dataOrThrow().createSSOToken
        // Status is OK whenever the response has data, even if createSSOToken itself is null, so
        // callers must check the token too.
        Result(
            token = token,
            status = StatusConstants.OK
        )
    } catch (error: Exception) {
        Log.logError(
            "nf_sso_CreateSSOTokenRequest",
            error.localizedMessage ?: "",
            error
        )

        // Only ApolloNetworkException maps to NETWORK_ERROR; every other exception becomes
        // GENERIC_FAILURE.
        val status = when (error) {
            is ApolloNetworkException -> CodeStatus(StatusCode.NETWORK_ERROR)
            else -> StatusConstants.GENERIC_FAILURE
        }

        // The event's error fields are the status code's name and its numeric value as a string.
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.identity,
                Error(status.getStatusCode().name, "${status.getStatusCode().getValue()}", false, null)
            )
        )

        Result(
            token = null,
            status = status
        )
    }

    companion object

    data class Result(
        val token: String?,
        val status: Status
    )
}
