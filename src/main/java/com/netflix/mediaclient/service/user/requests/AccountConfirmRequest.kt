/*
 * Wraps SignupAccountConfirmRequest for callers that hold the device details. execute looks up the
 * user agent through the global platform, builds the inner request from that agent's context and
 * GraphQL client, and maps the inner outcome one-to-one onto AccountConfirmResult. Each call
 * builds a fresh inner request, and no state is kept between calls.
 */
package com.netflix.mediaclient.service.user.requests

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

/**
 * The account-confirm step as the user agent's sign-up sends it, for the device [esn] of the
 * [deviceCategory]: [SignupAccountConfirmRequest] through the platform's GraphQL client, whose MSL
 * session carries the device. Its result holds the flow state the step left ([AccountConfirmResult]
 * `status`), with the failure's status or the confirmed account.
 */
class AccountConfirmRequest(
    val esn: String?,
    val deviceCategory: String,
    private val signupKey: String,
    private val language: String,
    private val fields: NGPSignupAccountConfirmInputFields,
) {
    sealed interface AccountConfirmResult {
        data class Failure(val errorCode: Status, val status: SignupFlowState?) : AccountConfirmResult
        /**
         * accountFragment may be null even on success, but the flow state is non-null here, unlike
         * in Failure.
         */
        data class Success(val accountFragment: AccountFields?, val status: SignupFlowState) : AccountConfirmResult
    }

    suspend fun execute(): AccountConfirmResult {
        // Requires the platform to be set up and its registered UserAgent to be a UserAgentImpl;
        // otherwise the !! or the cast throws.
        val agent = NetflixPlatformProvider.netflixPlatformProperty!!.agentRegistry.getAgent(UserAgent::class.java) as UserAgentImpl
        // Failure keeps a flow state that may be null, but Success requires one: a success outcome
        // with a null state throws NullPointerException here.
        return when (val outcome = SignupAccountConfirmRequest(agent.getContext(), agent.getGraphQLClient(), signupKey, language, fields).execute()) {
            is SignupAccountConfirmRequest.Outcome.Failure -> AccountConfirmResult.Failure(outcome.status, outcome.signupFlowState)
            is SignupAccountConfirmRequest.Outcome.Success -> AccountConfirmResult.Success(outcome.accountFields, outcome.signupFlowState!!)
        }
    }
}
