/*
 * Implements AuthRepository with fixed answers and no state, network or storage. Every suspend
 * call returns at once, and each result that carries a status uses CompositeMetrics.OK with null
 * flow state, errors or data. Login, logout and profile calls are unrelated, so logout leaves
 * loggedInsStatusFlow still emitting true. Because nothing is stored, calls may come in any order
 * and the same call always gives the same answer.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.CommonStatus as CompositeMetrics
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The class has no fields, so no result depends on earlier calls, and arguments are only read
 * where a result echoes them.
 */
class SdkAuthFakeRepository : AuthRepository {

    override suspend fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
    ): StatusWithFlowState = StatusWithFlowState(CompositeMetrics.OK, null)

    /**
     * Passes inputFields back unchanged as the submitted fields, so a caller reads back exactly
     * what it sent, with null in the last slot.
     */
    override suspend fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
    ): AuthRepository.FetchRegistrationSubmitResult = AuthRepository.FetchRegistrationSubmitResult(
        CompositeMetrics.OK,
        inputFields,
        null
    )

    override suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState =
        StatusWithFlowState(CompositeMetrics.OK, null)

    /**
     * Returns the same shape as signupRegistrationSubmit, echoing inputFields with an OK status.
     */
    override suspend fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
    ): AuthRepository.FetchRegistrationSubmitResult =
        AuthRepository.FetchRegistrationSubmitResult(
            CompositeMetrics.OK,
            inputFields,
            null
        )

    override suspend fun signupRegisteredGuest2Member(): StatusWithFlowState =
        StatusWithFlowState(CompositeMetrics.OK, null)

    override suspend fun signupCreateGuestAccount(): StatusWithFlowState =
        StatusWithFlowState(CompositeMetrics.OK, null)

    /**
     * Ignores loginParams, so any credentials succeed; the null flow state means callers must
     * handle a missing next step.
     */
    override suspend fun login(loginParams: LoginParams): StatusWithFlowState =
        StatusWithFlowState(CompositeMetrics.OK, null)

    /**
     * Does nothing, so isProfileReadyToUse and loggedInsStatusFlow still report true afterwards.
     */
    override suspend fun logout() {
    }

    override suspend fun isProfileReadyToUse(): Boolean = true

    override suspend fun refreshProfiles(): Status = CompositeMetrics.OK

    /**
     * Reports success with an empty list, so profile pickers see zero profiles rather than an
     * error.
     */
    override suspend fun getProfilesList(): ProfilesResult =
        ProfilesResult(CompositeMetrics.OK, listOf(), null)

    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult =
        UserAgent.SelectProfileResult(CompositeMetrics.OK, null)

    /**
     * A cold flow: each collector gets exactly one true and then completion.
     */
    override fun loggedInsStatusFlow(): Flow<Boolean> = flow {
        emit(true)
    }

    override suspend fun getCurrentClientId(context: Context): String = ""

    override fun hasPlayedGame(): Boolean = true

    /**
     * Returns GUEST_TO_MEMBER even though shouldShowAccountTransfer is false and
     * getGuestAccountData is null.
     */
    override fun fetchGuestTransferType(): TransferType = TransferType.GUEST_TO_MEMBER

    override suspend fun getLocalizedNetflixGamesLogo(): String? = null

    override fun shouldShowAccountTransfer(): Boolean = false

    override fun getGuestAccountData(): GuestAccountData? = null

    /**
     * Ignores both arguments and returns the fixed string with a null second part.
     */
    override suspend fun claimGuestAccount(
        guestPlayerId: String,
        userChoseGuestForTransfer: Boolean
    ): NetflixResult<String> =
        NetflixResult("some string", null)

    override fun getUserType(): UserType? = null

    override fun fetchLastSignupFlowState(): SignupFlowState? = null

    /**
     * Trial status is NONE, and the configuration data has both of its fields null.
     */
    override suspend fun fetchLoginConfig(): AuthRepository.FetchLoginConfigResult =
        AuthRepository.FetchLoginConfigResult(
            CompositeMetrics.OK,
            NGP_GameTrialStatus.NONE,
            NgpLoginConfigurationQuery.Data(null, null)
        )

    override suspend fun fetchRegistrationConfig(): AuthRepository.FetchRegistrationConfigResult =
        AuthRepository.FetchRegistrationConfigResult(
            CompositeMetrics.OK,
            NGP_GameTrialStatus.NONE,
            NgpRegistrationConfigurationMutation.Data(null)
        )

    /**
     * Stays false whatever endOfTrialAccepted was given, since nothing is recorded.
     */
    override fun isEndOfTrial(context: Context): Boolean {
        return false
    }

    override fun endOfTrialAccepted(context: Context) {
    }
}
