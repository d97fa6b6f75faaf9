/*
 * Fetches the login configuration with a GraphQL query on a new IO-dispatcher coroutine and hands
 * the validated result to a Callback. fetchLoginConfig() sends the query and passes the payload to
 * handleResponse. That method rejects the payload unless data, its login configuration and its
 * country list are all present. Exceptions from the request are mapped to a status and go through
 * handleFailure, which also logs a sign-in failure event; validation failures call the callback
 * directly without that event.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus as AndroidAppStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fetches the login configuration. onSuccess only ever receives data whose
 * ngpLoginConfiguration and countries are both non-null.
 */
internal class LoginConfigRequest(
    private var context: Context,
    val repository: GraphQLClient,
    private val callback: Callback
) {

    /**
     * Both methods are invoked from the background coroutine, so UI updates need their own thread
     * switch.
     */
    interface Callback {
        fun onSuccess(data: NgpLoginConfigurationQuery.Data)
        fun onFailure(status: Status)
    }

    fun fetchLoginConfig() {

        // The scope is not retained, so the request cannot be cancelled from this class.
        CoroutineScope(Dispatchers.IO).launch {
            // 1. Launch GraphQL request
            try {
                val query = NgpLoginConfigurationQuery()
                val response = repository.query(query)
                handleResponse(response.data)
            } catch (e: Exception) {
                Log.e(TAG, "Exception ${e.localizedMessage}")
                // Transport errors become NETWORK_ERROR. Every other exception, including one
                // thrown while handling the response, becomes NGP_LOGIN_CONFIG_BAD_RESPONSE.
                val statusCode = if (e is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE
                }
                handleFailure(NetflixStatus(statusCode))
            }
        }
    }

    private fun handleResponse(data: NgpLoginConfigurationQuery.Data?) {

        if (data == null) {
            Log.e(TAG, "NgpLoginConfigurationResponse is missing data")
            callback.onFailure(AndroidAppStatus.LOGIN_CONFIG_BAD_RESPONSE)

            return
        }

        // Checks run in the order data, ngpLoginConfiguration, countries. The first missing one
        // stops with LOGIN_CONFIG_BAD_RESPONSE, so a payload missing both fields still yields a
        // single failure call.
        if (data.ngpLoginConfiguration == null) {
            Log.e(TAG, "NgpLoginConfigurationResponse is missing ngpLoginConfiguration")
            callback.onFailure(AndroidAppStatus.LOGIN_CONFIG_BAD_RESPONSE)
            return
        }

        Log.d(TAG, "NgpLoginConfigurationResponse ngpLoginConfiguration=${data.ngpLoginConfiguration}")

        if (data.countries == null) {
            Log.e(TAG, "NgpLoginConfigurationResponse are missing in countries")
            callback.onFailure(AndroidAppStatus.LOGIN_CONFIG_BAD_RESPONSE)
            return
        }

        callback.onSuccess(data)
    }

    private fun handleFailure(from: Status) {
        Log.e(TAG, "NgpSSOLoginRequest: onFailure $from")

        // The event is tagged as a password sign-in failure and carries the status code name plus
        // its numeric value as text.
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(from.statusCode.name, from.statusCode.value.toString(), null, null, null),
                AuthType.password
            )
        )
        callback.onFailure(from)
    }

    companion object {
        private const val TAG = "nf_loginConfig"
    }
}
