/*
 * Fetches the SDK config from the backend and answers the rest of the SDK's feature questions from
 * it. fetch does the work for both start-up and refresh. It sends the device's details, hands the
 * result to the config store (null on an Apollo failure), then fetches the game's trial status in
 * a separate request. Every getter reads configStore.config() afresh, so answers follow the latest
 * stored config. The agent lists the network agent as its one dependency.
 */
package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiExperience
import android.os.Build
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.graphQlClient
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.e.CurrentPlatformGame
import com.netflix.nfgsdk.internal.e.TimingEventGate
import com.netflix.nfgsdk.internal.qoe.api.QoeSettings
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.Severed as EntitlementNamespace
import com.netflix.nfgsdk.internal.graphql.data.type.Device as SignupCopyAction
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs as AndroidParams
import kotlinx.coroutines.runBlocking

/**
 * The SDK's configuration agent. Once the network agent is up it fetches the SDK config from the
 * backend ([TimingEventGate]) and stores it in preferences; a failed fetch keeps the config stored
 * before.
 */
class SdkConfigAgent(platformContext: PlatformClientContext, clLogger: ClLogger) :
    BaseAgent(platformContext, listOf(NETWORK_AGENT), clLogger) {
    override val agentName: String = NAME

    /**
     * Owns the stored config. Every getter below reads through it, so no getter keeps a copy of
     * its own.
     */
    private val configStore = ConfigStore(context)

    /**
     * runBlocking holds the initializing thread until both network requests finish or fail.
     * Start-up reports OK even when nothing was fetched, because the stored config stays in use.
     */
    override fun initialize() = runBlocking {
        val fetched = fetch()
        Log.info(LOG_TAG, "%s: SDK config %s, isSharedLogoutDisabled=%s", NAME,
            if (fetched) "fetched from the server" else "kept from preferences", isSharedLogoutDisabled())
        onInitComplete(CommonStatus.OK)
    }

    /** Fetches the SDK config again (e.g. when the game comes back to the foreground). */
    suspend fun refresh(reason: ConfigRefreshReason) {
        val fetched = fetch()
        // These run after fetch has already stored its result and run the post-init step. The
        // store is then read and refreshed with whatever fetch left behind, whether fetched or
        // kept.
        configStore.config()
        configStore.refreshConfig()
        Log.info(LOG_TAG, "%s: config refresh (%s) %s", NAME, reason, if (fetched) "fetched" else "kept the stored config")
    }

    /** Fetches the config and stores it; false when the fetch failed and the stored one stays. */
    private suspend fun fetch(): Boolean {
        // Describes the device to the backend by manufacturer, model and Android API level, each
        // sent as a present value.
        val params = AndroidParams(
            manufacturer = Optional.present(Build.MANUFACTURER),
            modelName = Optional.present(Build.MODEL),
            osApi = Optional.present(Build.VERSION.SDK_INT)
        )
        // Only ApolloException becomes null. Any other exception leaves fetch, so initialize then
        // never reaches onInitComplete.
        val fetched = try {
            TimingEventGate(params, graphQlClient).fetch()
        } catch (e: ApolloException) {
            null
        }
        // Called even after a failed fetch, with null. Keeping the earlier config in that case
        // rests on how the store handles null.
        configStore.storeConfig(fetched)
        // The store serves the config it read first (agents read it while attaching, before the
        // fetch): the fetched feature settings take its place now.
        configStore.config()
        // Runs on every fetch, refreshes included, not only after init.
        configStore.refreshConfigOnPostInit()
        // The game's trial status comes with the current platform game's sign-up config.
        gameTrialStatus = try {
            CurrentPlatformGame(graphQlClient).fetch()?.ngpSignupConfig?.gameTrialStatus
        } catch (e: ApolloException) {
            null
        } ?: gameTrialStatus
        // Only the config request decides the result, and the callers just log it.
        return fetched != null
    }

    /** The experience the game opens into (the config's home experience), or null. */
    fun getHomeExperience() = configStore.config().ngpHomeExperience

    /** Where the player lands after sign-in (the config's post-login navigation), or null. */
    fun getPostLoginNavigation() = configStore.config().ngpPostLoginNavigation

    /**
     * Comparing with == true turns a missing androidSdkConfig or a missing flag into false.
     */
    fun isSharedLogoutDisabled(): Boolean = configStore.config().androidSdkConfig?.isSharedLogoutDisabled == true

    /**
     * The social UI the SDK config chooses (none, native or web view), or null; the automation
     * switch "enable_webview_ui_experience" picks the web view or the native one when set.
     */
    fun getSocialExperience() = automationSwitch("enable_webview_ui_experience")
        ?.let { if (it) SocialUiExperience.WEBVIEW else SocialUiExperience.NATIVE } ?: configStore.config().ngpSocialExperience

    /**
     * The social features the SDK config turns on; all off while no config is stored. The automation
     * switches "enable_social_feature_blocking" (friends, reporting, settings) turn one on or off when set.
     */
    fun getSocialFeatureFlags(): SocialFeatureFlags = (configStore.config().ngpSocialFeatureFlags?.let {
        // With no stored config the default flags are used. Each feature's switch may then
        // override its flag. For example, blocking enabled in the config but
        // enable_social_feature_blocking set to "false" ends with blocking off.
        SocialFeatureFlags(FeatureFlag(it.blocking.enabled), FeatureFlag(it.friends.enabled),
            FeatureFlag(it.reporting.enabled), FeatureFlag(it.settings.enabled))
    } ?: SocialFeatureFlags()).run {
        // The argument order blocking, friends, reporting, settings must match the order of the
        // construction above.
        SocialFeatureFlags(switched("blocking", blocking), switched("friends", friends), switched("reporting", reporting), switched("settings", settings))
    }

    /**
     * The preference key is built from the feature name, such as enable_social_feature_friends.
     * toBoolean reads any stored value other than "true" (in any case) as false, so such a value
     * switches the feature off.
     */
    private fun switched(feature: String, flag: FeatureFlag) = automationSwitch("enable_social_feature_$feature")?.let(::FeatureFlag) ?: flag

    /** A switch the automation harness set (TestParamsLoader copies its test params into preferences), or null. */
    private fun automationSwitch(key: String): Boolean? = PreferenceUtils.getStringPref(context, key, null)?.toBoolean()

    fun isSsoDisabled(): Boolean = configStore.config().androidSdkConfig?.isSsoDisabled == true

    /** Where the player lands after sign-in, from the config's post-login navigation. */
    fun getProfileGateConfig(): ProfileGateConfig = ProfileGateConfig(configStore.config().ngpPostLoginNavigation)

    /** The player gate's locations, allowed failures and ages, from the config. */
    fun getPlayerGateConfig(): PlayerGateConfig {
        // Each missing part falls back on its own: no locations, zero allowed failures, and no age
        // gate unless both ages are present.
        val gate = configStore.config().ngpPlayerGateConfig
        val ages = gate?.playerAgeGate
        // Entries for which PlayerGateLocation.fromResetEnd returns null are dropped by
        // mapNotNull, so they never reach the gate.
        return PlayerGateConfig(
            gate?.gateLocations.orEmpty().mapNotNull { PlayerGateLocation.fromResetEnd(it) },
            gate?.maximumGateFailures ?: 0,
            if (ages?.minimumAllowedAgeYears != null && ages.maximumAllowedAgeYears != null) {
                // Both ages were just checked for null, which allows the smart cast. A gate with
                // only one age counts as having no age gate.
                PlayerAgeGate(ages.minimumAllowedAgeYears, ages.maximumAllowedAgeYears)
            } else null
        )
    }

    /** Whether the config's feature entitlements turn [namespace] on. */
    private fun isEntitled(namespace: EntitlementNamespace): Boolean =
        configStore.config().ngpFeatureEntitlements?.entitlements.orEmpty().any { it.namespace == namespace && it.enabled == true }

    /** Whether players may sign in through the OAuth2 web page. */
    val isOAuth2LoginEnabled: Boolean get() = isEntitled(EntitlementNamespace.OAUTH_LOGIN)

    /** Whether players may play as a guest. */
    val isGuestModeEnabled: Boolean get() = isEntitled(EntitlementNamespace.GUEST)

    /** Whether the game is set up for kids. */
    val isKidsGame: Boolean get() = isEntitled(EntitlementNamespace.KIDS_GAME)

    /** How a non-member is sent to sign up: in a web view, by a copied link, or not at all. */
    fun getSignupLinkMode(): SignupCopyAction? = configStore.config().androidSdkConfig?.signupCopyAction

    /** How often, in seconds, a non-member's account is refreshed while they sign up elsewhere. */
    fun getSignupAccountRefreshRate(): Int? = configStore.config().androidSdkConfig?.signupAccountRefreshRate

    /** Whether the game may turn on player attribution, from the config (off when it does not say). */
    fun shouldEnablePlayerAttribution(): Boolean = configStore.config().isPlayerAttributionEnabled == true

    /**
     * Crash reports carry no player data in the clear (player ids hashed, environment dropped):
     * the config has no setting for it, so it is always so.
     */
    fun shouldScrubData(): Boolean = true

    /** Crashes are reported as they happen, not deferred: the config has no setting for it. */
    fun isAsyncCrashReportingEnabled(): Boolean = false

    /** The QoE sampling percentages, from the config's app QoE settings; null when it has none. */
    fun qoeSettings(): QoeSettings? = configStore.config().appQoeConfig?.let { QoeSettings(it) }

    /** The game trial status comes with the platform game's config; until that is fetched it is unknown. */
    fun getGameTrialStatus(): NGP_GameTrialStatus = gameTrialStatus

    /**
     * Volatile because fetch writes it on the thread that initializes or refreshes, while any
     * thread may read it through getGameTrialStatus.
     */
    @Volatile
    private var gameTrialStatus: NGP_GameTrialStatus = NGP_GameTrialStatus.UNKNOWN__

    companion object {
        const val NAME = "SdkConfigAgent"
        /**
         * Given to BaseAgent as the only dependency, which ties this agent's start to the network
         * agent.
         */
        private const val NETWORK_AGENT = "NetworkAgent"
        /** The platform's log, where the start-up shows agent by agent. */
        private const val LOG_TAG = "nf_platform"
    }
}
