package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason

/**
 * The sign-in and sign-up screen's host, started for login, the profile gate, trial confirmation
 * and the membership upsells. Each start names its entry in the intent; the screens of the flow
 * (SdkAuthViewModel and its fragments) are not joined to it yet.
 */
class SdkAuthActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView = AppView.ngdpUi

    companion object {
        const val EXTRA_PROFILE_GATE_REASON = "goToProfileGate"
        const val EXTRA_CONFIRM_TRIAL = "goToConfirmTrial"
        const val EXTRA_UPSELL_SIGN_IN = "upsellSignIn"
        const val EXTRA_UPSELL_SIGN_UP = "upsellSignUp"
        const val EXTRA_UPSELL_REGISTER = "goToUpsellRegister"

        /** Where an upsell to sign in or sign up was offered. */
        enum class UpsellSourceType { IN_GAME, MENU }

        private fun start(context: Context, sessionKey: String, extras: Intent.() -> Unit = {}) {
            context.startActivity(
                Intent(context, SdkAuthActivity::class.java).apply {
                    // The SDK starts it from the application context as well as from activities.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    NetflixActivity.addNetflixActivitySessionKey(this, sessionKey)
                    extras()
                }
            )
        }

        fun startSdkAuthActivity(context: Context, sessionKey: String) = start(context, sessionKey)

        fun startSdkAuthActivityForConfirmTrial(context: Context, sessionKey: String) =
            start(context, sessionKey) { putExtra(EXTRA_CONFIRM_TRIAL, true) }

        fun startSdkAuthActivityForProfileGate(context: Context, reason: ProfileGateReason, sessionKey: String) =
            start(context, sessionKey) { putExtra(EXTRA_PROFILE_GATE_REASON, reason.name) }

        fun startSdkAuthActivityForUpsellSignIn(activity: Context, uniqueSessionKey: String, source: UpsellSourceType) =
            start(activity, uniqueSessionKey) { putExtra(EXTRA_UPSELL_SIGN_IN, source.name) }

        fun startSdkAuthActivityForUpsellSignUp(activity: Context, uniqueSessionKey: String, source: UpsellSourceType) =
            start(activity, uniqueSessionKey) { putExtra(EXTRA_UPSELL_SIGN_UP, source.name) }

        fun startSdkAuthActivityForUpsellRegister(activity: Context, uniqueSessionKey: String) =
            start(activity, uniqueSessionKey) { putExtra(EXTRA_UPSELL_REGISTER, true) }
    }
}
