package com.netflix.mediaclient.service.config

import android.os.Build
import com.apollographql.apollo.api.Optional
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.graphQlClient
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGate as NgpSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs as AndroidParams
import kotlinx.coroutines.runBlocking

/**
 * The SDK's configuration agent. Once the network agent is up it fetches the SDK config from the
 * backend and stores it in preferences; a failed fetch keeps the config stored before.
 */
class SdkConfigAgent(platformContext: PlatformClientContext, clLogger: ClLogger) :
    BaseAgent(platformContext, listOf(NETWORK_AGENT), clLogger) {
    override val agentName: String = NAME

    private val configStore = ConfigStore(context)

    override fun initialize() = runBlocking {
        val fetched = fetch()
        Log.info(LOG_TAG, "%s: SDK config %s, isSharedLogoutDisabled=%s", NAME,
            if (fetched) "fetched from the server" else "kept from preferences", isSharedLogoutDisabled())
        onInitComplete(CommonStatus.OK)
    }

    /** Fetches the SDK config again (e.g. when the game comes back to the foreground). */
    suspend fun refresh(reason: ConfigRefreshReason) {
        val fetched = fetch()
        configStore.config()
        configStore.refreshConfig()
        Log.info(LOG_TAG, "%s: config refresh (%s) %s", NAME, reason, if (fetched) "fetched" else "kept the stored config")
    }

    /** Fetches the config and stores it; false when the fetch failed and the stored one stays. */
    private suspend fun fetch(): Boolean {
        val params = NgpSdkConfigParams(Optional.present(AndroidParams(
            manufacturer = Optional.present(Build.MANUFACTURER),
            modelName = Optional.present(Build.MODEL),
            osApi = Optional.present(Build.VERSION.SDK_INT)
        )))
        val fetched = try {
            graphQlClient.executeQuery(NgpSdkConfigQuery(params), null, null).data?.ngpSdkConfig
        } catch (e: com.apollographql.apollo.exception.ApolloException) {
            null
        }
        configStore.storeConfig(fetched)
        return fetched != null
    }

    /** The experience the game opens into (the config's home experience), or null. */
    fun getHomeExperience() = configStore.config().ngpHomeExperience

    /** Where the player lands after sign-in (the config's post-login navigation), or null. */
    fun getPostLoginNavigation() = configStore.config().ngpPostLoginNavigation

    fun isSharedLogoutDisabled(): Boolean = configStore.config().androidSdkConfig?.isSharedLogoutDisabled == true

    fun isSsoDisabled(): Boolean = configStore.config().androidSdkConfig?.isSsoDisabled == true

    /** Where the player lands after sign-in, from the config's post-login navigation. */
    fun getProfileGateConfig(): ProfileGateConfig = ProfileGateConfig(configStore.config().ngpPostLoginNavigation)

    /** The player gate's locations, allowed failures and ages, from the config. */
    fun getPlayerGateConfig(): PlayerGateConfig {
        val gate = configStore.config().ngpPlayerGateConfig
        val ages = gate?.playerAgeGate
        return PlayerGateConfig(
            gate?.gateLocations.orEmpty().mapNotNull { PlayerGateLocation.fromResetEnd(it) },
            gate?.maximumGateFailures ?: 0,
            if (ages?.minimumAllowedAgeYears != null && ages.maximumAllowedAgeYears != null) {
                PlayerAgeGate(ages.minimumAllowedAgeYears, ages.maximumAllowedAgeYears)
            } else null
        )
    }

    /** The game trial status comes with the platform game's config; until that is fetched it is unknown. */
    fun getGameTrialStatus(): NGP_GameTrialStatus = NGP_GameTrialStatus.UNKNOWN__

    companion object {
        const val NAME = "SdkConfigAgent"
        private const val NETWORK_AGENT = "NetworkAgent"
        /** The platform's log, where the start-up shows agent by agent. */
        private const val LOG_TAG = "nf_platform"
    }
}
