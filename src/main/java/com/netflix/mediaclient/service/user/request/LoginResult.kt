package com.netflix.mediaclient.service.user.request

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * The outcome of a sign-in request: its status, the signed-in account on success, and the sign-up
 * flow's state when the server asks for a sign-up first.
 */
data class LoginResult(
    val status: Status,
    val accountData: AccountData? = null,
    val signupRequired: SignupFlowState? = null,
)
