/*
 * Upgrades a guest to a registered guest by sending a signup GraphQL mutation built from the
 * email, registration input fields and password given at construction, and reports the result
 * through a Callback. upgrade() starts the work on a new IO-dispatcher coroutine and passes any
 * returned payload to handleResponse. A thrown exception is mapped to a status and goes through
 * handleFailure, which also logs an identity error event. A successful upgrade marks the user as
 * logged in in preferences before onSuccess is called.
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
import com.netflix.mediaclient.android.app.CommonStatus as AndroidAppStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GuestModeTransfer
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class Guest2RegisteredGuestRequest(
    private var context: Context,
    val repository: GraphQLClient,
    val email: String,
    val inputFields: NGPSignupRegistrationInputFields,
    val password: String,
    private var callback: Callback
) {

    /**
     * Its methods are called from the IO coroutine, not the main thread, so implementations must
     * switch threads themselves for UI work.
     */
    interface Callback {
        fun onSuccess(signupFlowState: SignupFlowState?)
        /**
         * In the shown code response is always null, whichever path reports the failure.
         */
        fun onFailure(status: Status, response: SignupFlowState?)
    }

    fun upgrade() {

        // The scope is created here and not stored, so nothing in this class can cancel the
        // launched job once it starts.
        CoroutineScope(Dispatchers.IO).launch {
            // 1. Launch GraphQL request
            try {
                val query = NgpSignupGuest2RegisteredGuestMutation(email, inputFields, password)
                val response = repository.mutate(query)
                handleResponse(response.data)

            } catch (e: Exception) {
                Log.e(TAG, "Exception ${e.localizedMessage}")
                // Only transport failures become NETWORK_ERROR; any other exception, including one
                // thrown inside handleResponse, is treated as a bad response.
                val statusCode = if (e is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    StatusCode.NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_BAD_RESPONSE
                }
                handleFailure(from = NetflixStatus(statusCode), response = null)
            }
        }
    }

    private fun handleResponse(data: NgpSignupGuest2RegisteredGuestMutation.Data?) {
        // A GuestModeTransfer preference check can force this failure branch even when data
        // arrived. This branch and the next one call the callback directly, so no analytics error
        // event is logged for them.
        if (data == null || GuestModeTransfer.isFailRegistrationEnabled(context)) {
            Log.e(TAG, "NgpSignupGuest2RegisteredGuestMutation is missing data")
            callback.onFailure(AndroidAppStatus.SIGNUP_BAD_RESPONSE, null)
            return
        }
        val signupFlowState = data.ngpNonRegisteredGuestToRegisteredGuest?.signupFlowState

        if (signupFlowState == null) {
            Log.e(TAG, "NgpSignupGuest2RegisteredGuestMutation is missing")
            callback.onFailure(AndroidAppStatus.SIGNUP_BAD_RESPONSE, null)

            return
        }
        // The logged-in flag is written before onSuccess, so code run by the callback already sees
        // the user as logged in.
        PreferenceUtils.putBooleanPref(context, "nf_user_status_loggedin", true)

        Log.d(TAG, "NgpSignupGuest2RegisteredGuestMutation signupFlowState:$signupFlowState")

        callback.onSuccess(signupFlowState)
    }

    private fun handleFailure(from: Status, response: SignupFlowState?) {
        Log.e(TAG, "NgpSignupGuest2RegisteredGuestMutation: onFailure $from")

        // Records the status code's name and its numeric value as text, for example value 5
        // becomes "5". The event is tagged with the current game play session id and SDK type.
        Logger.logEvent(ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(from.statusCode.name, from.statusCode.value.toString(), null, null, null),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null)
        )
        callback.onFailure(from, response)
    }

    companion object {
        private const val TAG = "nf_guest2registeredGuest"
    }
}
