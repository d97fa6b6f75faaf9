/*
 * Sends the NgpSignupRegisteredGuest2Member mutation for one collector id on a background
 * coroutine and reports the outcome to an NgpSignupStepCallback. fetch passes the response data to
 * onMetricsCollected. That method calls onSuccess with the signup flow state, or onFailure with
 * INVALID_RESPONSE when that state is missing. A thrown exception goes to onFailure, which logs an
 * ErrorOccurred event before it notifies the callback. Every callback runs on the coroutine's
 * IO-dispatcher thread, not on the caller's thread.
 */
package com.netflix.mediaclient.service.user.identity

import android.content.Context
import com.apollographql.apollo.api.e_2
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
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation as NgpSignupRegisteredGuest2MemberQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The callback is read only when the result arrives, so replacing it before then sends the outcome
 * to the new callback.
 */
class NgpSignupRegisteredGuest2MemberHandler(var context: Context, val graphQl: GraphQlClient, val collectorId: String, var callback: UserAgent.NgpSignupStepCallback) {
    /**
     * Returns at once, and each call starts its own independent mutation. The result comes back
     * only through the callback.
     */
    fun fetch() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val signupDataCollectorQuery = NgpSignupRegisteredGuest2MemberQuery(collectorId)
                val response = graphQl.mutate(signupDataCollectorQuery)

                // The response data may be null; that case is reported by onMetricsCollected.
                onMetricsCollected(this@NgpSignupRegisteredGuest2MemberHandler, response.data)
            } catch(e: Exception) {
                Log.error(TAG, "Exception ${e.localizedMessage}")
                val baseError = StatusCode.NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_BAD_RESPONSE
                // For example, an ApolloNetworkException gives NETWORK_ERROR, while any other
                // exception gives NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_BAD_RESPONSE.
                val statusCode = when (e) {
                    is ApolloNetworkException -> StatusCode.NETWORK_ERROR
                    else -> baseError
                }
                onFailure(this@NgpSignupRegisteredGuest2MemberHandler, SimpleStatus(statusCode), null)
            }
        }
    }

    companion object {
        private const val TAG = "nf_signup"

        @JvmStatic
        fun onFailure(handler: NgpSignupRegisteredGuest2MemberHandler, status: Status, state: SignupFlowState?) {
            Log.error(TAG, "NgpSignupRegisteredGuest2Member: onFailure $status")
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
            handler.callback.onFailure(status, null)
        }

        @JvmStatic
        fun onMetricsCollected(handler: NgpSignupRegisteredGuest2MemberHandler, data: NgpSignupRegisteredGuest2MemberQuery.Data?) {
            if (data == null) {
                Log.error(TAG, "NgpSignupRegisteredGuest2Member is missing data")
                handler.callback.onFailure(CommonStatus.INVALID_RESPONSE, null)
                return
            }

            // The ?. sends a missing ngpRegisteredGuestToCurrentMember into the same failure
            // branch as a missing signupFlowState.
            val state = data.ngpRegisteredGuestToCurrentMember?.signupFlowState
            if (state == null) {
                Log.error(TAG, "NgpSignupRegisteredGuest2Member is missing")
                handler.callback.onFailure(CommonStatus.INVALID_RESPONSE, null)
                return
            }
            Log.debug(TAG,"NgpSignupRegisteredGuest2Member signupFlowState:$state")

            handler.callback.onSuccess(state)
        }
    }
}
