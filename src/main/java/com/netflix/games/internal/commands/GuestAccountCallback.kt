package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * Answers the headless create-guest-account command once the sign-up step ends: a broadcast that
 * tells whether it succeeded and, on success, the new guest's player id.
 */
class GuestAccountCallback(private val userAgent: UserAgent, private val context: Context) :
    UserAgent.NgpSignupStepCallback {
    override fun onSuccess(flowState: SignupFlowState) = reply(true)

    override fun onFailure(status: Status, flowState: SignupFlowState?) {
        Log.w("nf_LoginCommands", "Headless guest account failed: ${status.statusCode}")
        reply(false)
    }

    private fun reply(success: Boolean) {
        context.sendBroadcast(Intent("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE").apply {
            setPackage(context.packageName)
            putExtra("success", success)
            putExtra("ucid", if (success) userAgent.getCurrentPlayerId() else null)
        })
    }
}
