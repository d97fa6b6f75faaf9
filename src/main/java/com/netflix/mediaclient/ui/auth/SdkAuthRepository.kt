/*
 * Adapts the platform's UserAgent to AuthRepository. Every suspend call first waits for the agent
 * through userAgent(), then either calls it directly or turns its callback API into one resumed
 * coroutine. Sign-up steps, login and the registration-config fetch record their outcome in the
 * shared SdkLastSignupFlowState object, which fetchLastSignupFlowState reads back later. The
 * synchronous reads of guest data and user type use userAgentNow instead, and give null while no
 * agent is registered. End-of-trial state lives in a boolean preference that endOfTrialAccepted
 * clears.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.GuestModeTransfer
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger as LocalizedNetflixGamesLogoQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.mediaclient.ui.menu.fetchCurrentGame
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.runBlocking

/**
 * The sign-in and sign-up screens' repository: each step goes to the platform's user agent, which
 * sends it through the GraphQL client. The signed-in state is the agent's, told by its listeners.
 */
class SdkAuthRepository(private val context: Context) : AuthRepository {
    /**
     * Suspends until the agent is available. If waitForAgent yields null, checkNotNull throws
     * IllegalStateException("No user agent"), so every suspend method below throws rather than
     * returning a status.
     */
    private suspend fun userAgent(): UserAgent =
        checkNotNull(NetflixPlatformProvider.waitForAgent(UserAgent::class.java)) { "No user agent" }

    /**
     * Non-suspending lookup that is null when the platform property, its registry or the agent is
     * missing, so the synchronous getters below can run before startup finishes.
     */
    private fun userAgentNow(): UserAgent? =
        NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.getAgent(UserAgent::class.java)

    /**
     * Falls back to UNKNOWN__ when the config agent is not registered. Both config fetches attach
     * this value to their success and failure results alike.
     */
    private fun trialStatus(): NGP_GameTrialStatus =
        NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.getAgent(SdkConfigAgent::class.java)
            ?.getGameTrialStatus() ?: NGP_GameTrialStatus.UNKNOWN__

    /** Runs one sign-up step through the agent's callback and returns where it left the flow. */
    private suspend fun step(send: UserAgent.(UserAgent.NgpSignupStepCallback) -> Unit): StatusWithFlowState {
        // Resolved before suspendCoroutine because that block is not a suspend context and cannot
        // wait for the agent.
        val agent = userAgent()
        // Exactly one callback must fire. Resuming the continuation twice throws
        // IllegalStateException, and if neither callback fires the caller stays suspended.
        return suspendCoroutine { continuation ->
            agent.send(object : UserAgent.NgpSignupStepCallback {
                override fun onSuccess(flowState: SignupFlowState) {
                    // Only a successful step updates the shared last flow state. A failure's flow
                    // state, even when present, is returned but not stored.
                    SdkLastSignupFlowState.setLastSignupFlowState(flowState)
                    continuation.resume(StatusWithFlowState(CommonStatus.OK, flowState))
                }

                // The failure's status passes through unchanged, and its flow state may be null.
                override fun onFailure(status: Status, flowState: SignupFlowState?) =
                    continuation.resume(StatusWithFlowState(status, flowState))
            })
        }
    }

    override suspend fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
    ): StatusWithFlowState = step { signupAccountConfirm(flowKey, ngpSignupConfirmInputFields, it) }

    override suspend fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
    ): AuthRepository.FetchRegistrationSubmitResult =
        step { signupRegistrationSubmit(flowKey, inputFields, it) }.let {
            // Echoes the caller's inputFields in the result alongside the step's status and flow
            // state.
            AuthRepository.FetchRegistrationSubmitResult(it.status, inputFields, it.flowState)
        }

    override suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState =
        step { signupReturningAccountContinue(flowKey, it) }

    override suspend fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
    ): AuthRepository.FetchRegistrationSubmitResult =
        step { signupGuest2RegisteredGuest(flowKey, inputFields, it) }.let {
            // Same result shape as signupRegistrationSubmit, carrying the submitted fields back.
            AuthRepository.FetchRegistrationSubmitResult(it.status, inputFields, it.flowState)
        }

    override suspend fun signupRegisteredGuest2Member(): StatusWithFlowState = step { signupRegisteredGuest2Member(it) }

    override suspend fun signupCreateGuestAccount(): StatusWithFlowState = step { signupCreateGuestAccount(it) }

    override suspend fun login(loginParams: LoginParams): StatusWithFlowState {
        val result = userAgent().loginUser(loginParams)
        // Unlike the callback steps, login stores any flow state the agent returns, whether or not
        // the status is OK.
        result.flowState?.let { SdkLastSignupFlowState.setLastSignupFlowState(it) }
        return StatusWithFlowState(result.status, result.flowState)
    }

    override suspend fun logout() {
        userAgent().logoutUser()
    }

    override suspend fun isProfileReadyToUse(): Boolean = userAgent().isProfileReadyToUse()

    override suspend fun refreshProfiles(): Status {
        val code = userAgent().refreshProfiles().statusCode
        // OK becomes the shared CommonStatus.OK instance. Any other code is wrapped, so a non-OK
        // code X yields NetflixStatus(X).
        return if (code == StatusCode.OK) CommonStatus.OK else NetflixStatus(code)
    }

    override suspend fun getProfilesList(): ProfilesResult {
        val agent = userAgent()
        // Always reports OK. A null profile list becomes an empty list, and the current profile is
        // passed as the agent holds it.
        return ProfilesResult(CommonStatus.OK, agent.allProfiles?.toList().orEmpty(), agent.currentProfile)
    }

    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult =
        userAgent().selectProfile(profileGuid, pin)

    /** Whether a user is signed in: now, and again each time one signs in or out. */
    override fun loggedInsStatusFlow(): Flow<Boolean> = callbackFlow {
        // The callbackFlow block is a suspend context, so the flow waits for the agent when
        // collection starts.
        val agent = userAgent()
        val listener = object : UserStatusListener {
            override fun onLogin() {
                trySend(true)
            }

            override fun onLogout(reason: UserAgent.LogoutReason?) {
                trySend(false)
            }
        }
        // The listener is registered before the current value is sent, so a login or logout
        // between the two is not lost. A collector may therefore see the same value twice in a
        // row.
        agent.addListener(listener)
        trySend(agent.isUserLoggedIn)
        // Keeps the flow open until the collector cancels, then unregisters the listener so the
        // agent stops calling it.
        awaitClose { agent.removeListener(listener) }
    }

    /** The game's client id: the package name the GraphQL client sends as its client id. */
    override suspend fun getCurrentClientId(context: Context): String = context.packageName

    /**
     * Whether the member played this game before: the current game's record, fetched for the
     * signed-in member (and, as the menu reads it, no answer is not a no). Called off the main thread.
     */
    override fun hasPlayedGame(): Boolean = runBlocking {
        // runBlocking holds the calling thread until the agent and the game record arrive. Traced:
        // a null agent or record makes hasBeenPlayed null, and null != false gives true.
        NetflixPlatformProvider.waitForAgent(SdkConfigAgent::class.java)?.fetchCurrentGame()
    }?.hasBeenPlayed != false

    /**
     * Reads the flag from the context on every call: MERGE when the automation merge is enabled,
     * otherwise GUEST_TO_MEMBER.
     */
    override fun fetchGuestTransferType(): TransferType =
        if (GuestModeTransfer.isAutomationTransferMergeEnabled(context)) TransferType.MERGE else TransferType.GUEST_TO_MEMBER

    /**
     * Any exception, including the missing-agent one from userAgent(), yields null. An absent or
     * empty asset list also yields null. Only the first global asset's artwork URL is used.
     */
    override suspend fun getLocalizedNetflixGamesLogo(): String? = try {
        userAgent().getGraphQLClient().query(LocalizedNetflixGamesLogoQuery()).data?.globalAssets?.firstOrNull()?.artwork?.url
    } catch (e: Exception) {
        null
    }

    override fun shouldShowAccountTransfer(): Boolean = GuestModeTransfer.isTransferActive()

    /**
     * Null both when no agent is registered yet and when the agent has no guest data.
     */
    override fun getGuestAccountData(): GuestAccountData? = userAgentNow()?.guestAccountData

    override suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String> =
        userAgent().claimGuestAccount(guestPlayerId, userChoseGuestForTransfer)

    override fun getUserType(): UserType? = userAgentNow()?.userType

    override fun fetchLastSignupFlowState(): SignupFlowState? = SdkLastSignupFlowState.lastSignupFlowState

    override suspend fun fetchLoginConfig(): AuthRepository.FetchLoginConfigResult {
        val agent = userAgent()
        return suspendCoroutine { continuation ->
            agent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
                override fun onLoginConfigSuccess(loginConfig: NgpLoginConfigurationQuery.Data) =
                    continuation.resume(AuthRepository.FetchLoginConfigResult.Success(CommonStatus.OK, trialStatus(), loginConfig))

                // Failure still returns a config object, an empty Data(null, null), so callers
                // never get a null config. Only the success path uses the Success subtype.
                override fun onLoginConfigFail(status: Status) = continuation.resume(
                    AuthRepository.FetchLoginConfigResult(status, trialStatus(), NgpLoginConfigurationQuery.Data(null, null))
                )
            })
        }
    }

    override suspend fun fetchRegistrationConfig(): AuthRepository.FetchRegistrationConfigResult {
        val agent = userAgent()
        return suspendCoroutine { continuation ->
            agent.getNgpRegistrationConfiguration(object : UserAgent.NgpRegistrationConfigCallback {
                override fun onRegistrationConfigSuccess(registrationConfig: NgpRegistrationConfigurationMutation.Data) {
                    // Marks that a signup began only when the init response carries a flow state.
                    // That flow state itself is not stored here.
                    registrationConfig.ngpSignupInit?.signupFlowState?.let { SdkLastSignupFlowState.setSignupInit() }
                    continuation.resume(
                        AuthRepository.FetchRegistrationConfigResult.Success(CommonStatus.OK, trialStatus(), registrationConfig)
                    )
                }

                // Mirrors the login-config failure: the base result type with an empty Data(null).
                override fun onRegistrationConfigFail(status: Status) = continuation.resume(
                    AuthRepository.FetchRegistrationConfigResult(status, trialStatus(), NgpRegistrationConfigurationMutation.Data(null))
                )
            })
        }
    }

    /** Whether the game's trial ended while the player was signed in (the user agent marks it). */
    override fun isEndOfTrial(context: Context): Boolean = PreferenceUtils.getBooleanPref(context, END_OF_TRIAL, false)

    /**
     * Writes false under the same key, so isEndOfTrial reports false until the flag is set to true
     * again.
     */
    override fun endOfTrialAccepted(context: Context) = PreferenceUtils.putBooleanPref(context, END_OF_TRIAL, false)

    private companion object {
        // Renaming this key would stop isEndOfTrial from seeing a flag stored under the old one.
        const val END_OF_TRIAL = "nf_user_end_of_trial"
    }
}
