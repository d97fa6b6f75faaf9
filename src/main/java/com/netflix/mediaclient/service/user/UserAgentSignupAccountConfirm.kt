/*
 * Runs the account-confirm step of a signup: it sends a request built from the agent's identity
 * and language, then turns the result into exactly one success or failure notification on the
 * callback. A failed request forwards its own error code. A successful one must still carry
 * account data that parses and that submitAccountData accepts before success is reported and the
 * confirm events are tracked.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.requests.AccountConfirmRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataParser
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

/**
 * Confirms the signup account and reports the outcome to [callback].
 */
internal suspend fun UserAgentSignup.accountConfirm(
    signupKey: String,
    fields: NGPSignupAccountConfirmInputFields,
    callback: UserAgent.NgpSignupStepCallback
) {

    val accountConfirmResult = AccountConfirmRequest(
        agent.esn,
        agent.deviceCategory,
        signupKey,
        agent.currentAppLanguage,
        fields
    ).execute()

    when (accountConfirmResult) {
        is AccountConfirmRequest.AccountConfirmResult.Failure -> {
            notifyFailure(
                accountConfirmResult.errorCode,
                accountConfirmResult.status,
                callback
            )
        }

        is AccountConfirmRequest.AccountConfirmResult.Success -> {
            // Logging is turned off before the account data is checked, so it stays off even when
            // the missing-data or submit failures below are reported.
            agent.logger.setEnabled(false)
            // A null fragment and a null parse result both lead to the missing-data failure.
            val accountData = accountConfirmResult.accountFragment?.let { AccountDataParser.parse(it) }
            if (accountData == null) {
                Log.d(
                    "nf_useragent_signup",
                    "missing account data signupFlowSate $accountConfirmResult.signupFlowState"
                )
                notifyFailure(
                    CommonStatus.ACCOUNT_DATA_MISSING,
                    accountConfirmResult.status,
                    callback
                )
                return
            }

            val status = submitAccountData(accountData)
            if (status.isSuccess) {
                Log.d("nf_useragent_signup", "${signupName()} accountConfirm in success!")
                SignupEventLogger.getInstance().onAccountConfirmed(trackingInfo())
                AccountConfirmTracker.track().onSuccess(trackingInfo())
                notifySuccess(accountConfirmResult.status, callback)
                return
            }
            Log.e("nf_useragent_signup", "${signupName()} accountConfirm failed!")
            // The submit status takes the place of the request's error code, while the request's
            // own status is still forwarded.
            notifyFailure(status, accountConfirmResult.status, callback)
        }
    }
}
