/*
 * Submits the signup registration form as a GraphQL mutation and reports the resulting signup flow
 * state to a StatusListener. launchSubmit runs the mutation in a coroutine on the IO dispatcher
 * and passes the response data to handleResponse. Exceptions go to reportFailure, which logs an
 * identity ErrorOccurred event before it notifies the listener. On success, the logged-in
 * preference is set to true before onSuccess is called. Every failure callback in this file passes
 * a null flow state.
 */
package com.netflix.mediaclient.service.user.signup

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
import com.netflix.mediaclient.service.user.GuestModeTransfer
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the inputs for one submission. context and callback are mutable JVM fields and are read
 * only when the response or the failure is handled.
 */
class SignupRegistrationSubmitHandler(
    @JvmField var context: Context,
    val client: GraphQLClient,
    val profileGuid: String,
    val registrationInput: NGPSignupRegistrationInputFields,
    val token: String,
    val isValid: Boolean,
    @JvmField var callback: StatusListener,
) {
    fun launchSubmit() {
        // A new, unstored scope is created on each call, so repeated calls submit again and each
        // one calls back separately.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            // Becomes NETWORK_ERROR only for an ApolloNetworkException. Any other exception,
            // including one thrown while handling the response, keeps this bad-response code.
            var statusCode = StatusCode.NGP_REGISTRATION_SUBMIT_BAD_RESPONSE
            try {
                val mutation = NgpSignupRegistrationSubmitMutation(profileGuid, registrationInput, isValid, token)
                val response = client.mutate(mutation)
                handleResponse(this@SignupRegistrationSubmitHandler, response.data)
            } catch (e: Exception) {
                Log.e("nf_signupRegistrationSubmit", "Exception ${e.localizedMessage}")
                if (e is ApolloNetworkException) {
                    statusCode = StatusCode.NETWORK_ERROR
                }
                // Only this exception path logs an analytics event. Missing-data failures from
                // handleResponse call the listener directly, without one.
                reportFailure(this@SignupRegistrationSubmitHandler, NetflixStatus(statusCode), null)
            }
        }
    }

    companion object {
        fun reportFailure(
            handler: SignupRegistrationSubmitHandler,
            failStatus: Status,
            signupFlowState: SignupFlowState?,
        ) {
            Log.e("nf_signupRegistrationSubmit", "ngpSignupRegistrationSubmit: onFailure $failStatus")
            val gameEvent: ErrorOccurred = ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(failStatus.getStatusCode().name, failStatus.getStatusCode().getValue().toString(), null, null, null),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            )
            Logger.logEvent(gameEvent)
            // Always passes a null flow state, whatever signupFlowState was given.
            handler.callback.onFailure(failStatus, null)
        }

        fun handleResponse(handler: SignupRegistrationSubmitHandler, data: NgpSignupRegistrationSubmitMutation.Data?) {
            // A non-null response is still treated as missing data when the automation flag to fail
            // registration is set.
            if (data != null && !GuestModeTransfer.isFailRegistrationEnabled(handler.context)) {
                // A missing submit result or a missing flow state gets the same
                // REGISTRATION_SUBMIT_MISSING_DATA status as null data. The return stops the
                // fall-through, so only one callback fires.
                val signupFlowState = data.ngpSignupRegistrationSubmit?.signupFlowState ?: run {
                    Log.e("nf_signupRegistrationSubmit", "ngpSignupRegistrationSubmit is missing")
                    handler.callback.onFailure(CommonStatus.REGISTRATION_SUBMIT_MISSING_DATA, null)
                    return
                }
                // Stored before onSuccess, so the flag is already saved when the listener runs.
                PreferenceUtils.putBooleanPref(handler.context, "nf_user_status_loggedin", true)
                Log.d("nf_signupRegistrationSubmit", "ngpSignupRegistrationSubmit signupFlowState:$signupFlowState")
                handler.callback.onSuccess(signupFlowState)
                return
            }
            Log.e("nf_signupRegistrationSubmit", "NgpSignupRegistrationSubmitMutation is missing data")
            handler.callback.onFailure(CommonStatus.REGISTRATION_SUBMIT_MISSING_DATA, null)
        }
    }

    /**
     * In the code shown, onSuccess always receives a non-null flow state, even though the
     * parameter type allows null.
     */
    interface StatusListener {
        fun onSuccess(signupFlowState: SignupFlowState?)
        fun onFailure(failStatus: Status, signupFlowState: SignupFlowState?)
    }
}
