/*
 * Process-wide holder that the auth repository writes after sign-up steps, logins and
 * registration-config fetches, and that screens read back later.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * The signup flow state last seen by the SDK UI, and whether a signup was started in this process
 * (the menu's account-upgrade fetch starts one).
 */
object SdkLastSignupFlowState {
    @Volatile
    var lastSignupFlowState: SignupFlowState? = null
        private set

    /**
     * Changes only from false to true.
     */
    @Volatile
    private var signupStarted = false

    fun setSignupInit() {
        signupStarted = true
    }

    fun wasInSignup(): Boolean = signupStarted

    fun setLastSignupFlowState(state: SignupFlowState) {
        lastSignupFlowState = state
    }
}
