package com.netflix.mediaclient.service.config

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationFetchLocation
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError
import com.netflix.nfgsdk.internal.graphql.data.type.Flag
import com.netflix.nfgsdk.internal.graphql.data.type.MessagePair
import com.netflix.nfgsdk.internal.graphql.data.type.OfflineMode

class ConfigStore(@JvmField var context: Context) {

    companion object {
        private const val TAG = "nf_config_runtime"
        private const val SDK_CONFIG = "ngpSdkConfig"

        // Used when no config is stored or the stored one can't be parsed.
        @JvmField
        val DEFAULT_CONFIG = SdkConfigQuery.GameConfig(
            SdkConfigQuery.AuthConfig(
                false,
                false,
                false,
                emptyList(),
                null,
                SdkConfigQuery.GameUIConfig(60, 10, 10),
                60,
                Device.COPY
            ),
            SdkConfigQuery.MetricsCollectorLimits(100, 0, 0, 0, 0, 0),
            OfflineMode.OFFLINE_MENU,
            ExperimentationPlayerConfigGetError.NONE,
            false,
            false,
            true,
            true,
            SdkConfigQuery.ExperimentationList(
                listOf(
                    SdkConfigQuery.ExperimentationListEntry(Flag.SOCIAL, false),
                    SdkConfigQuery.ExperimentationListEntry(Flag.OAUTH_LOGIN, false)
                )
            ),
            MessagePair.NONE,
            SdkConfigQuery.FeatureToggles(
                SdkConfigQuery.KidsAgeGateConfig(false),
                SdkConfigQuery.PlayerGateOnAppOpenConfig(false),
                SdkConfigQuery.PlayerGateOnOauthModalOnCancelConfig(false),
                SdkConfigQuery.AuthTokenRemovalOnAuthErrorConfig(false)
            ),
            null,
            ExperimentationFetchLocation.UNKNOWN__
        )


        /**
         * Writes to the local log and also sends an ErrorOccurred event of type config. The key
         * becomes both the log message and the last detail field. Callers put the raw config or
         * config string into it.
         */
        fun reportException(
            key: String,
            e: Exception
        ) {
            Log.error(TAG, key, e)
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.config,
                    null,
                    ErrorDetails(
                        "CONFIG_EXCEPTION",
                        StatusCode.CONFIG_EXCEPTION.value.toString(),
                        false,
                        Log.getStackTraceString(e),
                        key
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }
    }

    /**
     * Set only by config(). Both refresh methods call copy on it, so they throw if config() has
     * not run first.
     */
    private lateinit var cachedConfig: SdkConfigQuery.GameConfig

    /**
     * A missing or empty stored string, or any parse or merge failure, gives DEFAULT_CONFIG. A bad
     * stored value is therefore never thrown to callers. It is reported on every load until it is
     * overwritten.
     */
    private fun loadConfig(): SdkConfigQuery.GameConfig {
        val configString: String? = PreferenceUtils.getString(context, SDK_CONFIG, null)
        if (configString.isNullOrEmpty()) {
            return DEFAULT_CONFIG
        }
        Log.debug(TAG, "loadConfigsFromPref configString $configString")
        return try {
            val config: SdkConfigQuery.GameConfig =
                JsonUtils.gson().fromJson(configString, SdkConfigQuery.GameConfig::class.java)
            // The parsed config is merged with DEFAULT_CONFIG rather than returned as parsed.
            ConfigMerger.merge(config, DEFAULT_CONFIG)
        } catch (e: Exception) {
            reportException("loadConfigsFromPref failed $configString", e)
            DEFAULT_CONFIG
        }
    }

    /**
     * Replaces only these five fields from storage. authConfig and every other field keep their
     * cached values.
     */
    fun refreshConfig() {
        val config = loadConfig()
        cachedConfig = cachedConfig.copy(
            offlineMode = config.offlineMode,
            playerConfigError = config.playerConfigError,
            experimentationList = config.experimentationList,
            alertMessages = config.alertMessages,
            featureToggles = config.featureToggles
        )
    }

    /**
     * Loads from preferences once, then keeps returning the cached instance. storeConfig does not
     * touch this cache, so stored changes appear only after a refresh call.
     */
    fun config(): SdkConfigQuery.GameConfig {
        if (::cachedConfig.isInitialized) {
            return cachedConfig
        }
        return loadConfig().also { this.cachedConfig = it }
    }

    fun refreshConfigOnPostInit() {
        val config = loadConfig()

        // Only oauthWebviewPackageSupported is taken from the stored auth config. If the cached
        // authConfig is null, it stays null.
        val authConfigPostInit = cachedConfig.authConfig?.copy(
            oauthWebviewPackageSupported = config.authConfig?.oauthWebviewPackageSupported
        )


        Log.debug(
            TAG,
            "refreshConfigOnPostInitFetchConfig oauthWebviewPackageSupported " + authConfigPostInit?.oauthWebviewPackageSupported
        )

        // Takes more fields than refreshConfig, including streamingConfig and
        // experimentationFetchLocation.
        cachedConfig = cachedConfig.copy(
            authConfig = authConfigPostInit,
            offlineMode = config.offlineMode,
            playerConfigError = config.playerConfigError,
            shouldSkipOfflineMenu = config.shouldSkipOfflineMenu,
            experimentationList = config.experimentationList,
            alertMessages = config.alertMessages,
            featureToggles = config.featureToggles,
            streamingConfig = config.streamingConfig,
            experimentationFetchLocation = config.experimentationFetchLocation
        )
    }


    /**
     * A null config is ignored and the stored value is left as it is. Serialization failures are
     * reported, not thrown.
     */
    fun storeConfig(config: SdkConfigQuery.GameConfig?) {
        if (config == null) {
            return
        }
        try {
            val configString = JsonUtils.gson().toJson(config)
            Log.debug(TAG, "storeConfigsToPref configString $configString")
            PreferenceUtils.putString(context, SDK_CONFIG, configString)
        } catch (e: Exception) {
            reportException("storeConfigsToPref toJson failed $config", e)
        }
    }

}
