/*
 * Logs the player out with a GraphQL mutation and turns the outcome into a Status, which the
 * suspending logout() returns instead of using callbacks. The type name of the response's result
 * picks the status through toStatus, and any thrown error is mapped to a network or logout-failed
 * status. Failure statuses are passed through reportFailure, which logs an identity error event
 * via the companion's logFailure and returns the same status for chaining.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus as AndroidAppStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation as LogoutMutation
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCodeEnd
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogoutRequest(private val  repository: GraphQLClient) {

    /**
     * One mutation object is built per instance and sent again on each logout() call, since it
     * takes no arguments.
     */
    private val input = LogoutMutation()

    /**
     * Runs on the IO dispatcher and suspends the caller until the mutation completes or fails.
     */
    suspend fun logout(): Status = withContext(Dispatchers.IO) {
        try {
            val response = repository.mutate(input)
            // dataOrThrow throws when the response has no data, which sends that case to the catch
            // block with MSL_LOGOUT_FAILED.
            return@withContext response.dataOrThrow().ngpLogout.toStatus()
        } catch (e: Throwable) {
            Log.e(TAG, "ApolloException ${e.localizedMessage}")

            // Because Throwable is caught, errors raised inside toStatus also land here and are
            // mapped the same way.
            val statusCode = if (e is ApolloNetworkException) {
                StatusCode.NET_GENERAL_NETWORK_ERROR
            } else {
                StatusCode.MSL_LOGOUT_FAILED
            }
            return@withContext NetflixStatus(statusCode).reportFailure()
        }
    }

    /**
     * Returns its receiver unchanged so it can end an expression, as in the return of logout() and
     * the second branch of toStatus.
     */
    fun Status.reportFailure(): Status {
        logFailure(this)
        return this
    }

    // Maps the typename of the logout result to a status
    private fun LogoutMutation.NgpLogout?.toStatus(): Status {
        val resultCode = this?.__typename

        // A null result has a null typename and so falls to the else branch. Only the second
        // branch reports an analytics event; an unknown type name returns LOGOUT_FAILURE without
        // one.
        return when (resultCode) {
            GetPlayerIdentitiesRequest.putMetric.name -> {
                Log.i(TAG, "Logout successful with message: ${this?.onNGPLogoutSuccess?.message}")
                AndroidAppStatus.OK
            }
            GetPlayerAuthCodeEnd.putMetric.name -> {
                Log.w(TAG, "Logout failed: %s", this?.onNGPLogoutFailure?.reason)
                AndroidAppStatus.LOGOUT_FAILURE.reportFailure()
            }
            else -> {
                Log.e(TAG, "Login failed: unknown return type: ${this?.__typename}")
                AndroidAppStatus.LOGOUT_FAILURE
            }
        } ?: AndroidAppStatus.INTERNAL_ERROR
    }

    companion object {
        private const val TAG = "nf_service_user_logoutrequest"

        /**
         * Builds an identity error event from the status code's name and its numeric value as
         * text, with the current game play session id and SDK type.
         */
        private fun logFailure(status: Status) {
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }
    }
}
