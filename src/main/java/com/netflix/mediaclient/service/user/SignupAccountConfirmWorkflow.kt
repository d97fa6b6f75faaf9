/*
 * Holds the helpers the account-confirm step uses. An inner Agent reads the esn, a screen-size
 * category, the app language and a metrics switch from the user agent. A method writes the
 * confirmed account to the user store in the sign-in order. execute forwards to accountConfirm,
 * which reports back through notifySuccess or notifyFailure. Beside these sit an account parser
 * that returns null for incomplete fields, and two trackers that only log.
 */
package com.netflix.mediaclient.service.user

import android.content.res.Configuration
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataParser
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

/** The user agent's sign-up steps, as the account-confirm step ([accountConfirm]) is written on them. */
typealias UserAgentSignup = SignupAccountConfirmWorkflow

/**
 * The user agent's account-confirm step of a sign-up flow ([accountConfirm]): the account the
 * server confirms becomes the stored user, as after a sign-in, and the flow's next state goes to
 * the step callback.
 */
class SignupAccountConfirmWorkflow(
    private val userAgent: UserAgentImpl,
    private val mslAgent: MslAgent,
    private val clLogger: ClLogger,
) {
    /** What the step takes from the user agent. */
    val agent = Agent()

    suspend fun execute(
        flowKey: String,
        fields: NGPSignupAccountConfirmInputFields,
        callback: UserAgent.NgpSignupStepCallback,
    ) = accountConfirm(flowKey, fields, callback)

    inner class Agent {
        // Null when the registry has no device auth agent or that agent has no esn provider.
        val esn: String?
            get() = userAgent.getAgentRegistry().getAgent(DeviceAuthAgent::class.java)?.esnProvider?.esn

        /** The device's category, from its screen size. */
        val deviceCategory: String
            get() = if ((userAgent.getContext().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "phone"

        // Read from the user agent on every access.
        val currentAppLanguage: String get() = userAgent.getCurrentAppLanguage()

        /** The agent's switch for deleting the user's data once: off for an account just confirmed. */
        val logger = UserDataSwitch()
    }

    inner class UserDataSwitch {
        /**
         * Turns the user agent's user metrics on or off.
         */
        fun setEnabled(enabled: Boolean) = userAgent.setUserMetricsEnabled(enabled)
    }

    /** Keeps the confirmed account as the stored user, with its profiles. */
    fun submitAccountData(accountData: AccountData): Status {
        Log.d("nf_useragent_signup", "accountConfirm: account %s", accountData.accountInfo().userGuid)
        // The credential id is set first, then the user, then its profiles, matching the other
        // sign-in paths.
        userAgent.userStore.credentialRegistry.setUserId(accountData.accountInfo().userGuid)
        userAgent.userStore.updateUser(accountData.accountInfo())
        userAgent.userStore.updateProfiles(accountData.profiles())
        // Always OK; the store calls give no result to check.
        return CommonStatus.OK
    }

    fun signupName(): String = "NgpSignup"

    /**
     * Builds a small JSON object by hand, for example {"flow":"NgpSignup"}.
     */
    fun trackingInfo(): String = "{\"flow\":\"${signupName()}\"}"

    fun notifySuccess(flowState: SignupFlowState, callback: UserAgent.NgpSignupStepCallback) = callback.onSuccess(flowState)

    /**
     * The flow state may be null on failure but not on success.
     */
    fun notifyFailure(status: Status, flowState: SignupFlowState?, callback: UserAgent.NgpSignupStepCallback) =
        callback.onFailure(status, flowState)
}

/** The confirmed account's data, or null when it lacks its owner or membership. */
fun AccountDataParser.parse(fields: AccountFields): AccountData? = if (hasRequiredFields(fields)) toAccountData(fields) else null

/** The sign-up flow's events, as log lines. */
class SignupEventLogger private constructor() {
    fun onAccountConfirmed(trackingInfo: String) = Log.i("nf_signup_events", "account confirmed %s", trackingInfo)

    companion object {
        private val instance = SignupEventLogger()

        // Returns the one instance the companion creates.
        fun getInstance(): SignupEventLogger = instance
    }
}

/** Tracks the account-confirm step's outcome, as log lines. */
object AccountConfirmTracker {
    /**
     * Returns the object itself, so track().onSuccess(...) reads as a chain.
     */
    fun track(): AccountConfirmTracker = this

    /**
     * Logs at info level under nf_account_confirm with the tracking JSON.
     */
    fun onSuccess(trackingInfo: String) = Log.i("nf_account_confirm", "success %s", trackingInfo)
}
