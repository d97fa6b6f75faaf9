/*
 * Continues a returning account's sign-up flow. The request gets the flow id and app language, and
 * its listener hands the outcome to the step callback unchanged.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.requests.SignupReturningAccountContinueRequest
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * The user agent's step that continues a returning account's sign-up flow
 * ([SignupReturningAccountContinueRequest]); the flow's next state goes to the step callback.
 */
class ReturningAccountHandler(
    private val userAgent: UserAgent,
    private val mslAgent: MslAgent,
    private val clLogger: ClLogger,
) {
    fun proceed(flowId: String, callback: UserAgent.NgpSignupStepCallback) {
        SignupReturningAccountContinueRequest(
            userAgent.platformContext.context,
            userAgent.getGraphQLClient(),
            flowId,
            userAgent.getCurrentAppLanguage(),
            object : SignupReturningAccountContinueRequest.Listener {
                // A success always has a flow state, since the listener's parameter is not
                // nullable.
                override fun onSuccess(state: SignupFlowState) = callback.onSuccess(state)

                // A failure may come without a flow state; the null goes through as is.
                override fun onFailure(status: Status, data: SignupFlowState?) = callback.onFailure(status, data)
            },
        ).fetch()
    }
}
