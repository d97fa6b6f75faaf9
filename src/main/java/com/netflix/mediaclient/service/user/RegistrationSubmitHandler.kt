/*
 * Submits the registration fields for one sign-up flow. The handler's success or failure goes,
 * with the flow state, straight to the step callback. Before building the handler, it reads the
 * game's trial status from the SDK config agent to decide whether the submit is trial-only.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.signup.SignupRegistrationSubmitHandler
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

/**
 * The user agent's registration-submit step ([SignupRegistrationSubmitHandler]); the flow's next
 * state goes to the step callback. The submit is trial-only while the game's trial is active (as
 * the sign-up screens read the trial status).
 */
class RegistrationSubmitHandler(
    private val userAgent: UserAgent,
    private val mslAgent: MslAgent,
    private val clLogger: ClLogger,
) {
    fun submit(flowId: String, fields: NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) {
        // Any null along the chain (no platform, no config agent or no status) makes the
        // comparison false, so the submit is not trial-only; only ACTIVE makes it true.
        val trialOnly = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry
            ?.getAgent(SdkConfigAgent::class.java)?.getGameTrialStatus() == NGP_GameTrialStatus.ACTIVE
        SignupRegistrationSubmitHandler(
            userAgent.platformContext.context,
            userAgent.getGraphQLClient(),
            flowId,
            fields,
            userAgent.getCurrentAppLanguage(),
            trialOnly,
            object : SignupRegistrationSubmitHandler.StatusListener {
                // Forwards the state unchanged, null included.
                override fun onSuccess(signupFlowState: SignupFlowState?) = callback.onSuccess(signupFlowState)

                override fun onFailure(failStatus: Status, signupFlowState: SignupFlowState?) = callback.onFailure(failStatus, signupFlowState)
            },
        ).launchSubmit()
    }
}
