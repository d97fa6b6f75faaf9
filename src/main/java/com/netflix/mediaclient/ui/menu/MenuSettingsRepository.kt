/*
 * Serves the settings menu by fetching profiles, session actions, game config, version strings and
 * a help URL from platform agents. Most suspend methods first wait for an agent and, when none
 * arrives, return a NOT_READY status, null or a fallback instead of throwing. Three fields cache
 * the GameUserManager, the last profile snapshot and the current game title across calls. Game
 * data comes from SdkConfigAgent through currentGameResponse, which both the title lookup and
 * getHelpUrl use. Errors while building the help URL go to menuCL.logErrorOccurred with a numeric
 * code.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.c
import com.netflix.nfgsdk.internal.e.execute
import com.netflix.fcm.FcmConsent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.mediaclient.ui.menu.help.MetaDataHelper
import com.netflix.mediaclient.util.VersionUtils
import com.netflix.nfgsdk.internal.common.NgError
import com.netflix.nfgsdk.internal.common.autologin.AutoLoginTokenFetcher
import com.netflix.nfgsdk.internal.common.autologin.AutoLoginTokenFetcher.AutoLoginTokenResult
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpHelpUrlQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ACCOUNT_LITE_SESSION_TRANSFER
import com.netflix.nfgsdk.internal.graphql.data.type.HelpUrlVariables
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.impl.ErrorCodeMapper
import com.netflix.nfgsdk.internal.logo.LogoFetcher

/**
 * menuCL is used only by getHelpUrl, to report failures before it falls back.
 */
class MenuSettingsRepository(private val menuCL: MenuCL) : com.netflix.mediaclient.ui.menu.MenuRepository {
    companion object : LogTag("nf_MenuSettingsRepository") {
        const val TAG = "nf_MenuSettingsRepository"
    }

    /**
     * Stays null until an agent wait succeeds, so each call retries the wait until then; once set,
     * it is reused without waiting again.
     */
    private var gameUserManager: GameUserManager? = null
    /**
     * Holds the snapshot from the last getProfilesList call and is reset only by clear.
     */
    private var cachedProfile: UserProfile? = null
    /**
     * Filled only with a non-null title, so a failed lookup is retried on the next call.
     */
    private var cachedGameTitle: String? = null

    /** Waits for the platform's GameUserManager agent once and caches it */
    private suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager == null) {
            gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        }
        if (gameUserManager == null) {
            // Platform init failed; callers handle the null result
            Log.e(TAG, "NetflixPlatformProvider waitForAgent GameUserManager failed")
        }
        return gameUserManager
    }

    /** Looks up the SdkConfigAgent of the running platform, if any */
    private fun getSdkConfigAgent(): SdkConfigAgent? {
        // Any null step in the chain, whether platform, registry or agent, yields null rather than
        // an exception.
        return NetflixPlatformProvider.getNetflixPlatformProperty()
            ?.getAgentRegistry()
            ?.getAgent(SdkConfigAgent::class.java)
            ?.let { it as SdkConfigAgent }
    }

    // region GameUserManager

    override fun clear() {
        // Only the profile cache is reset; the cached title and GameUserManager survive.
        cachedProfile = null
    }

    override suspend fun getProfilesList(): ProfilesResult {
        // An unavailable agent gives NOT_READY with an empty list and no current profile.
        val gum = waitForGameUserManager() ?: return ProfilesResult(CommonStatus.NOT_READY, emptyList(), null)

        cachedProfile = gum.snapshot
        // A null profile collection becomes an empty list, so callers never receive null here.
        val profiles = gum.profiles?.toList() ?: emptyList()
        return ProfilesResult(CommonStatus.OK, profiles, cachedProfile)
    }

    /**
     * NOT_READY covers both a missing agent and a null result from refreshProfiles.
     */
    override suspend fun refreshProfiles(): Status =
        waitForGameUserManager()?.refreshProfiles()?.status ?: CommonStatus.NOT_READY

    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult {
        val gum =
            waitForGameUserManager() ?: return UserAgent.SelectProfileResult(CommonStatus.NOT_READY, null)

        val status = gum.selectProfile(profileGuid, pin).status
        // The snapshot is read after the selection call, so it reflects whatever profile is
        // current once the selection has run.
        return UserAgent.SelectProfileResult(status, gum.snapshot)
    }

    override suspend fun logout(): Status =
        waitForGameUserManager()?.logout() ?: CommonStatus.NOT_READY

    override suspend fun createAutoLoginToken(): AutoLoginTokenResult {
        val ua = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            ?: return AutoLoginTokenResult(NgError.Unknown, null)
        val atf = AutoLoginTokenFetcher(ua, ACCOUNT_LITE_SESSION_TRANSFER)
        return atf.createToken()
    }

    // endregion GameUserManager

    // region SdkConfigAgent / Game config

    override suspend fun getCurrentGameTitle(): String? {
        var title = cachedGameTitle
        if (title == null) {
            // Can throw IllegalArgumentException through currentGameResponse when the registry
            // lacks SdkConfigAgent.
            title = currentGameResponse()?.title()
            cachedGameTitle = title
        }

        return title
    }

    /**
     * A missing agent counts as played, because null != false is true.
     */
    override fun hasPlayedGame(): Boolean =
        getSdkConfigAgent()?.hasPlayedGame() != false

    /**
     * A missing agent counts as disabled, since only an explicit true passes.
     */
    override fun isSignUpEnabled(): Boolean =
        getSdkConfigAgent()?.isSignUpEnabled() == true

    /**
     * A missing agent counts as enabled.
     */
    override fun isRegisteredGuestModeEnabled(): Boolean =
        getSdkConfigAgent()?.isRegisteredGuestModeEnabled() ?: true

    override suspend fun fetchAccountUpgradeConfig(): com.netflix.mediaclient.ui.menu.MenuRepository.FetchAccountUpgradeConfigResult {
        val gum = waitForGameUserManager()
            ?: return com.netflix.mediaclient.ui.menu.MenuRepository.FetchAccountUpgradeConfigResult(
                    CommonStatus.NOT_READY,
                    NGP_GameTrialStatus.NONE,
                    null
            )

        return gum.fetchAccountUpgradeConfig().also {
            // The signup state is set after the fetch returns, whatever status it carries.
            SdkLastSignupFlowState.setSignupInit()
        }.let {
            // Copies status, trial status and response into the result type of the MenuRepository
            // interface.
            com.netflix.mediaclient.ui.menu.MenuRepository.FetchAccountUpgradeConfigResult(
                    it.status, it.gameTrialStatus, it.response
            )
        }
    }

    private suspend fun getCurrentGameId(): Int? {
        val response = currentGameResponse() ?: return null

        return response.gameId()
    }

    private suspend fun currentGameResponse(): NgpCurrentPlatformGameQuery.Game? {
        // Missing platform or registry gives null, but a registry without SdkConfigAgent throws
        // instead, and that exception reaches getCurrentGameTitle and getHelpUrl.
        val nfp = NetflixPlatformProvider.getNetflixPlatformProperty() ?: return null
        val agents = nfp.getAgentRegistry() ?: return null
        val sca =
            agents.getAgent(SdkConfigAgent::class.java)
                ?: throw IllegalArgumentException("Required value was null.")

        return sca.fetchCurrentGame()
    }

    // endregion SdkConfigAgent / Game config

    override suspend fun getLocalizedNetflixGamesLogo(): String? {
        val agent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java) ?: return null
        return LogoFetcher(agent.getGraphQLClient()).fetchLogoUrl()
    }

    /**
     * Becomes an empty string when the agent, ESN provider or ESN is null.
     */
    override suspend fun getEsn(): String =
        NetflixPlatformProvider.waitForAgent(DeviceAuthAgent::class.java)
            ?.getEsnProvider()
            ?.getEsn()
            .orEmpty()

    override fun getNgpUserVersion(): String = "1.9.1+22.58313aa1"

    /**
     * Falls back to "N/A" when no version can be read.
     */
    override fun getGameAppVersion(context: Context): String = VersionUtils.getAppVersion(context) ?: "N/A"

    override fun getGameAppBuildVersion(context: Context): String? = VersionUtils.getAppBuildVersion(context)

    override fun getMessagingOnboardingInfo(context: Context): String {
        // Compose String
        val messageOnboardingMessage = buildString {
            append("messaging_onboarding_enabled: ")
            append(FcmConsent.isMessagingOnboardingEnabled())
            append(" \n default_push_consent_flow_disabled:")
            append(FcmConsent.isDefaultPushConsentFlowDisabled())
        }

        return messageOnboardingMessage
    }

    override suspend fun getHelpUrl(context: Context, fallbackUrl: String): String {
        val gum = waitForGameUserManager() ?: run {
            // Logged with code -2, and the caller gets its own fallback URL back.
            menuCL.logErrorOccurred("Failed to initialize platform", -2)
            return fallbackUrl
        }

        val gid = getCurrentGameId() ?: run {
            // Logged with code -9 when no game or game id is returned.
            menuCL.logErrorOccurred("Failed getting gameId", -9)
            return fallbackUrl
        }

        val appVersion: String = VersionUtils.getAppVersion(context)

        // The game id, app version, a fixed version string and device metadata from MetaDataHelper
        // make up the query variables.
        val request = NgpHelpUrlQuery(
                HelpUrlVariables(
                        gid,
                        Optional.c(appVersion),
                        Optional.c("1.9.1"),
                        MetaDataHelper.create(context)
                )
        )
        val response = gum.getGraphQLClient().execute(request)
        // Errors are logged, but the method still goes on to read the data, so a partial response
        // can still supply a URL.
        if (response.hasErrors()) {
            menuCL.logErrorOccurred(
                    "Failed fetching help url over network",
                    ErrorCodeMapper.getErrorCode(response)?.toInt() ?: -7
            )
        }
        val helpUrl = response.data?.helpUrl()?.url()

        // Any null along the data, helpUrl or url chain ends in fallbackUrl.
        return helpUrl?.toString() ?: fallbackUrl
    }
}
