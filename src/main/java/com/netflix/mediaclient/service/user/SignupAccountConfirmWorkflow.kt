package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.requests.SignupAccountConfirmRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataParser
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

/**
 * The user agent's account-confirm step of a sign-up flow ([SignupAccountConfirmRequest]): the
 * account the server confirms becomes the stored user, as after a sign-in, and the flow's next
 * state goes to the step callback.
 */
class SignupAccountConfirmWorkflow(
    private val userAgent: UserAgentImpl,
    private val mslAgent: MslAgent,
    private val clLogger: ClLogger,
) {
    suspend fun execute(
        flowKey: String,
        fields: NGPSignupAccountConfirmInputFields,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        val outcome = SignupAccountConfirmRequest(
            userAgent.getContext(), userAgent.getGraphQLClient(), flowKey, userAgent.getCurrentAppLanguage(), fields
        ).execute()
        when (outcome) {
            is SignupAccountConfirmRequest.Outcome.Failure -> callback.onFailure(outcome.status, outcome.signupFlowState)
            is SignupAccountConfirmRequest.Outcome.Success -> {
                outcome.accountFields?.let {
                    val accountData = AccountDataParser.toAccountData(it)
                    Log.d("nf_useragent_signup", "accountConfirm: account %s", accountData.accountInfo().userGuid)
                    userAgent.userStore.credentialRegistry.setUserId(accountData.accountInfo().userGuid)
                    userAgent.userStore.updateUser(accountData.accountInfo())
                    userAgent.userStore.updateProfiles(accountData.profiles())
                }
                callback.onSuccess(outcome.signupFlowState!!)
            }
        }
    }
}
