/*
 * Sends the returning-account continue mutation for a signup flow on an IO coroutine and passes
 * the result to a Listener. fetch() builds the mutation from flowId and locale, then hands the
 * response data to handleResponse, which calls onSuccess with the SignupFlowState or onFailure
 * with MISSING_DATA. Exceptions go to reportFailure, which logs an identity ErrorOccurred event
 * before calling onFailure. fetch returns at once, and the listener is called on the IO
 * dispatcher, not on the caller's thread.
 */
package com.netflix.mediaclient.service.user.requests

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignupReturningAccountContinueRequest(
    var context: Context,
    val client: GraphQLClient,
    val flowId: String,
    val locale: String,
    var listener: Listener
) {
    /**
     * On every path shown, onFailure receives null for data.
     */
    interface Listener {
        fun onSuccess(state: SignupFlowState)

        fun onFailure(status: Status, data: SignupFlowState?)
    }

    fun fetch() {
        // A new scope is made on each call and nothing holds it, so the request cannot be
        // cancelled through this class.
        CoroutineScope(Dispatchers.IO).launch {

            try {
                val query = NgpSignupReturningAccountContinueMutation(
                    flowId,
                    locale
                )
                val response = client.mutate(query)
                // Called inside the try, so an exception thrown by handleResponse or by the
                // listener's onSuccess is also reported through reportFailure.
                handleResponse(this@SignupReturningAccountContinueRequest, response.data)
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "Exception " + e.localizedMessage
                )
                // Defaults to the bad-response code; only an ApolloNetworkException changes it to
                // NETWORK_ERROR.
                var status = StatusCode.NGP_SIGNUP_ACCOUNT_CONTINUE_BAD_RESPONSE
                if (e is ApolloNetworkException) {
                    status = StatusCode.NETWORK_ERROR
                }
                reportFailure(this@SignupReturningAccountContinueRequest, NetflixStatus(status), null)
            }
        }
    }

    companion object {
        private const val TAG = "nf_signupReturningAccountContinueRequest"

        /**
         * Logs the event with no message or request id and takes the session id from
         * NetflixPlatformProvider, then notifies the listener.
         */
        private fun reportFailure(request: SignupReturningAccountContinueRequest, status: Status, stepData: SignupFlowState?) {
            Log.e(TAG, "NgpSignupReturningAccountContinueMutation: onFailure $status")
            val provider = NetflixPlatformProvider
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(status.statusCode.name, status.statusCode.value.toString(), null, null, null),
                    provider.gamePlaySessionId,
                    provider.gameSdkType,
                    null
                )
            )

            request.listener.onFailure(status, stepData)
        }

        /**
         * Missing data and a missing signupFlowState both lead to MISSING_DATA, with only a log
         * line and no ErrorOccurred event.
         */
        private fun handleResponse(request: SignupReturningAccountContinueRequest, data: NgpSignupReturningAccountContinueMutation.Data?) {
            if (data == null) {
                Log.e(TAG, "NgpSignupReturningAccountContinueMutation is missing data")
                request.listener.onFailure(CommonStatus.MISSING_DATA, null)
                return
            }
            val signupFlowState = data.ngpSignupReturningAccountContinue?.signupFlowState
            if (signupFlowState == null) {
                Log.e(TAG, "NgpSignupReturningAccountContinueMutation is missing")
                request.listener.onFailure(CommonStatus.MISSING_DATA, null)
                return
            }
            Log.i(TAG, "NgpSignupReturningAccountContinueMutation signupFlowState:$signupFlowState")
            request.listener.onSuccess(signupFlowState)
        }
    }

}
