/*
 * Turns a guest into a registered guest for one sign-up flow. The request is built with the flow
 * id, input fields and app language, and its callback decides what runs next. On success the
 * account is read again before the step callback hears of it; on failure the status and response
 * go straight through.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.request.Guest2RegisteredGuestRequest
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user agent's guest-to-registered-guest step ([Guest2RegisteredGuestRequest]); the flow's
 * next state goes to the step callback once the account is read again (the registered guest's
 * membership status, which the sign-up screens read as the user type).
 */
class GuestRegistrationHandler(
    private val userAgent: UserAgent,
    private val mslAgent: MslAgent,
    private val clLogger: ClLogger,
) {
    fun register(flowId: String, fields: NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) {
        Guest2RegisteredGuestRequest(
            userAgent.platformContext.context,
            userAgent.getGraphQLClient(),
            flowId,
            fields,
            userAgent.getCurrentAppLanguage(),
            object : Guest2RegisteredGuestRequest.Callback {
                override fun onSuccess(signupFlowState: SignupFlowState?) {
                    CoroutineScope(Dispatchers.IO).launch {
                        // Runs inside the coroutine so the suspending refresh finishes before
                        // onSuccess; true sets the refresh's rethrowProfileLoadingException flag.
                        userAgent.refreshProfiles(true)
                        callback.onSuccess(signupFlowState)
                    }
                }

                override fun onFailure(status: Status, response: SignupFlowState?) = callback.onFailure(status, response)
            },
        ).upgrade()
    }
}
