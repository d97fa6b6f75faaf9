/*
 * Withdraws a device's push token registration with the server through a GraphQL mutation and
 * reports the outcome through a Callback. revoke() launches the request on a background IO
 * coroutine and passes whatever data came back to onRevokeResponse. Thrown exceptions are turned
 * into a status for onRevokeFailure, so the callbacks run on that background thread. It mirrors
 * RegisterConsent, except that a response without data is treated as a null result rather than
 * thrown.
 */
package com.netflix.mediaclient.service.push

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus as ErrorStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation as RevokeRequest
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info as RevokeInfo
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data as RevokeResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RevokeConsent {

    private val pushToken: String
    private val client: GraphQlClient
    private val callback: Callback

    /**
     * Callback interface used by {[RevokeConsent]} to notify about push revoke status
     */
    interface Callback {

        /**
         * Notifies about successful push device deregister
         */
        fun onSuccess()

        /**
         * Notifies about push failure with detailed error value
         */
        fun onFailure(status: Status)
    }
    /**
     * [RevokeConsent] constructor
     */
    constructor(pushToken: String, client: GraphQlClient, callback: Callback) {
        this.pushToken = pushToken
        this.client = client
        this.callback = callback
    }

    /**
     * Revokes push device registration
     * call callback success/failure
     */
    fun revoke() {
        // Returns without waiting. The scope is not kept, so the request cannot be cancelled from
        // here and its result is visible only through the callback.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = RevokeRequest(pushToken)
                val response = client.mutate(request)
                // Unlike registration, missing data is not thrown: a null here reaches
                // onRevokeResponse and becomes PUSH_REVOKE_FAILURE. Because onRevokeResponse sits
                // inside the try, an exception from a callback is also caught and reported through
                // onFailure.
                val data = response.data as RevokeResponse?
                onRevokeResponse(data)
            } catch (e: Exception) {
                val errStatus: Status
                // Transport errors become NETWORK_ERROR. Anything else, such as a failed cast of
                // the data, becomes PUSH_FAILED_TO_REVOKE_TOKEN.
                if (e is ApolloNetworkException) {
                    errStatus = ErrorStatus(StatusCode.NETWORK_ERROR)
                } else {
                    errStatus = ErrorStatus(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN)
                }
                onRevokeFailure(errStatus)
            }
        }
    }

    private fun onRevokeFailure(status: Status) {
        Log.write("nf_push_revoke", "revokePushConsent: onFailure $status")
        callback.onFailure(status)
    }

    /**
     * The safe-call chain folds a null response, a null revokePushConsent and null infos into one
     * missing-infos failure. Success requires the first entry to be non-null with success == true.
     * An empty list, or a first entry that is null or false, yields PUSH_REVOKE_FAILURE.
     */
    private fun onRevokeResponse(response: RevokeResponse?) {
        val infoList : List<RevokeInfo?>? = response?.revokePushConsent?.infos
        if (infoList == null) {
            Log.write("nf_push_revoke", "revokeResponse missing infos")
            callback.onFailure(CommonStatus.PUSH_REVOKE_FAILURE)
            return
        }

        if (infoList.isNotEmpty()) {
            if (infoList[0]?.success == true) {
                callback.onSuccess()
                return
            }
        }

        Log.write("nf_push_revoke", "response infoList is not successful")
        callback.onFailure(CommonStatus.PUSH_REVOKE_FAILURE)
    }

    companion object {

    }
}
