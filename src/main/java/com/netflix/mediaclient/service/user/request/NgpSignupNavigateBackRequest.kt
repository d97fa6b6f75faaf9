/*
 * Sends the sign-up navigate-back mutation for this device and reports the resulting sign-up flow
 * state, or a failure status, to a UserAgent.NgpSignupStepCallback. collectMetrics starts the call
 * on an IO coroutine and passes the response data to handleResponse. handleResponse calls
 * onSuccess only when both the mutation result and its signupFlowState are present. Thrown
 * exceptions go through reportFailure, which logs an ErrorOccurred event before calling onFailure.
 * Missing data goes straight to onFailure without that event. Callbacks run on an IO dispatcher
 * thread, not on the caller's thread.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus as SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NgpSignupNavigateBackRequest(@JvmField var context: Context,
                                   val graphQlClient: GraphQlClient,
                                   val deviceId: String,
                                   val deviceType: String,
                                   @JvmField var callback: UserAgent.NgpSignupStepCallback){

    fun collectMetrics() {
        // The scope is not kept, so the caller can't cancel or await the request, and
        // collectMetrics returns before the request finishes.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = NgpSignupNavigateBackMutation(deviceId, deviceType)
                val response = graphQlClient.mutate(query)
                val batteryMetrics = response.data
                // Any exception thrown while handling the response is caught below and becomes an
                // onFailure, including one thrown by the callback itself.
                handleResponse(batteryMetrics)
            } catch (e: Exception) {
                Log.error("nf_signupNavigateBack", "Exception " + e.localizedMessage)
                val status = StatusCode.NGP_SIGNUP_NAVIGATE_BACK_BAD_RESPONSE
                // A dropped connection (ApolloNetworkException) maps to NETWORK_ERROR. Any other
                // exception, such as a parse error, keeps the bad-response code.
                val newStatus = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else status
                reportFailure(SimpleStatus(newStatus), null)
            }

        }
    }

    private fun reportFailure(status: Status, signupFlowState: SignupFlowState?) {
        Log.error("nf_signupNavigateBack", "NgpSignupNavigateBackMutation: onFailure " + status)
        // Records the status name and its numeric value, together with the current game-play
        // session and SDK type, before the callback is notified.
        Logger.INSTANCE.logEvent(
                ErrorOccurred(
                        null,
                        ErrorType.identity,
                        null,
                        ErrorDetails(
                                status.getStatusCode().name,
                                status.getStatusCode().getValue().toString(),
                                null,
                                null,
                                null
                        ),
                        NetflixPlatformProvider.gamePlaySessionId,
                        NetflixPlatformProvider.gameSdkType,
                        null
                )
        )

        // The callback receives no flow state on failure, only the status.
        callback.onFailure(status, null)
    }

    private fun handleResponse(batteryMetrics: NgpSignupNavigateBackMutation.Data?) {
        // A response without data counts as a bad response, and this path logs no ErrorOccurred
        // event.
        if (batteryMetrics == null) {
            Log.error("nf_signupNavigateBack", "NgpSignupNavigateBackMutation is missing data")
            callback.onFailure(CommonStatus.NGP_SIGNUP_NAVIGATE_BACK_BAD_RESPONSE, null)
            return
        }

        val presenceInfo = batteryMetrics.ngpSignupNavigateBack
        // A null mutation result or a null signupFlowState both end in the failure branch below.
        val metrics = presenceInfo?.signupFlowState

        if (metrics == null) {
            Log.error("nf_signupNavigateBack", "NgpSignupNavigateBackMutation is missing")
            callback.onFailure(CommonStatus.NGP_SIGNUP_NAVIGATE_BACK_BAD_RESPONSE, null)
            return
        }

        Log.info("nf_signupNavigateBack", "NgpSignupNavigateBackMutation signupFlowState:$metrics")
        callback.onSuccess(metrics)
    }

    companion object
}
