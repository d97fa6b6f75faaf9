/*
 * One interface for what the sign-in, sign-up and profile screens need: signup steps, login and
 * logout, profile reading and selection, guest-account handling and the forms' configs. Calls that
 * move the signup flow answer with a Status and the SignupFlowState they left, which may be null.
 * The nested result types add the data a screen needs, and each config result carries the trial
 * status along with the query's data.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.games.NetflixResult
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

/** What the sign-in and sign-up screens ask of the user agent and the backend. */
interface AuthRepository {
    /**
     * Signup steps take the key of the flow they continue; signupRegisteredGuest2Member and
     * signupCreateGuestAccount take none.
     */
    suspend fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
    ): StatusWithFlowState

    /**
     * Its result repeats the input fields alongside the status and flow state.
     */
    suspend fun signupRegistrationSubmit(flowKey: String, inputFields: NGPSignupRegistrationInputFields): FetchRegistrationSubmitResult

    suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState

    suspend fun signupGuest2RegisteredGuest(flowKey: String, inputFields: NGPSignupRegistrationInputFields): FetchRegistrationSubmitResult

    suspend fun signupRegisteredGuest2Member(): StatusWithFlowState

    suspend fun signupCreateGuestAccount(): StatusWithFlowState

    /**
     * Sign-in answers the way a signup step does, with a status and an optional flow state.
     */
    suspend fun login(loginParams: LoginParams): StatusWithFlowState

    suspend fun logout()

    suspend fun isProfileReadyToUse(): Boolean

    suspend fun refreshProfiles(): Status

    suspend fun getProfilesList(): ProfilesResult

    /**
     * Selection needs the profile's guid and a pin; the answer is the user agent's own
     * SelectProfileResult.
     */
    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult

    /**
     * A Flow rather than a suspend call, so collectors receive Boolean values over time instead of
     * one answer.
     */
    fun loggedInsStatusFlow(): Flow<Boolean>

    suspend fun getCurrentClientId(context: Context): String

    /**
     * This and the following non-suspend calls answer without suspending the caller.
     */
    fun hasPlayedGame(): Boolean

    fun fetchGuestTransferType(): TransferType

    suspend fun getLocalizedNetflixGamesLogo(): String?

    fun shouldShowAccountTransfer(): Boolean

    fun getGuestAccountData(): GuestAccountData?

    suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String>

    fun getUserType(): UserType?

    fun fetchLastSignupFlowState(): SignupFlowState?

    suspend fun fetchLoginConfig(): FetchLoginConfigResult

    suspend fun fetchRegistrationConfig(): FetchRegistrationConfigResult

    fun isEndOfTrial(context: Context): Boolean

    fun endOfTrialAccepted(context: Context)

    /** A registration step's status, the input fields it was given and the flow state it left. */
    data class FetchRegistrationSubmitResult(
        val status: Status,
        val inputFields: NGPSignupRegistrationInputFields,
        val flowState: SignupFlowState?
    )

    /** The sign-in form's config; a [Success] carries the countries to pick a phone code from. */
    open class FetchLoginConfigResult(
        val status: Status,
        val trialStatus: NGP_GameTrialStatus,
        val data: NgpLoginConfigurationQuery.Data
    ) {
        // Success only adds getters over data. A plain FetchLoginConfigResult carries the same
        // fields, so callers tell the two apart by type.
        class Success(status: Status, trialStatus: NGP_GameTrialStatus, data: NgpLoginConfigurationQuery.Data) :
            FetchLoginConfigResult(status, trialStatus, data) {
            /**
             * Null when the query's data holds no countries.
             */
            val countries: List<NgpLoginConfigurationQuery.Country>?
                get() = data.countries

            val config: NgpLoginConfigurationQuery.NgpLoginConfiguration?
                get() = data.ngpLoginConfiguration
        }
    }

    /** The registration form's config; a [Success] is one the form can use. */
    open class FetchRegistrationConfigResult(
        val status: Status,
        val trialStatus: NGP_GameTrialStatus,
        val data: NgpRegistrationConfigurationMutation.Data
    ) {
        /**
         * Adds nothing to its base; only the type marks the config as one the form can use.
         */
        class Success(status: Status, trialStatus: NGP_GameTrialStatus, data: NgpRegistrationConfigurationMutation.Data) :
            FetchRegistrationConfigResult(status, trialStatus, data)
    }
}
