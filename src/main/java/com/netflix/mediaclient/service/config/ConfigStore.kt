/*
 * Holds the game SDK's runtime config: it reads a JSON string from preferences (the override key
 * first, then the stored key), parses it with Gson, merges it with DEFAULT_CONFIG and keeps the
 * result in memory. config() loads and caches on its first call. refreshConfig and
 * refreshConfigOnPostInit reload from preferences but copy only chosen fields into that cached
 * value, so both need config() to have run first. storeConfig only writes preferences, so a stored
 * config reaches callers after the next refresh. Parse and serialize failures go through
 * reportException.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.GsonProvider as JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as SdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred as ExperimentationFetchLocation
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError
import com.netflix.nfgsdk.internal.graphql.data.type.Severed as Flag
import com.netflix.nfgsdk.internal.graphql.data.type.AlertClosed as MessagePair
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventTracked as OfflineMode

class ConfigStore(@JvmField var context: Context) {

    companion object {
        private const val TAG = "nf_config_runtime"
        private const val SDK_CONFIG = "ngpSdkConfig"

        // Used when no config is stored or the stored one can't be parsed.
        @JvmField
        val DEFAULT_CONFIG = SdkConfigQuery.NgpSdkConfig(
            SdkConfigQuery.AndroidSdkConfig(
                false,
                false,
                false,
                emptyList(),
                null,
                SdkConfigQuery.WebViewConfig(60, 10, 10),
                60,
                Device.COPY
            ),
            SdkConfigQuery.AppQoeConfig(100, 0, 0, 0, 0, 0),
            OfflineMode.OFFLINE_MENU,
            ExperimentationPlayerConfigGetError.NONE,
            false,
            false,
            true,
            true,
            SdkConfigQuery.NgpFeatureEntitlements(
                listOf(
                    SdkConfigQuery.Entitlement(Flag.SOCIAL, false),
                    SdkConfigQuery.Entitlement(Flag.OAUTH_LOGIN, false)
                )
            ),
            MessagePair.NONE,
            SdkConfigQuery.NgpSocialFeatureFlags(
                SdkConfigQuery.Blocking(false),
                SdkConfigQuery.Friends(false),
                SdkConfigQuery.Reporting(false),
                SdkConfigQuery.Settings(false)
            ),
            null,
            ExperimentationFetchLocation.UNKNOWN__
        )


        /**
         * Logs locally and also sends an ErrorOccurred event of type config with the
         * CONFIG_EXCEPTION status code, the stack trace and key as its only argument; callers put
         * the raw JSON or config into key, so it travels with the event.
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
                        arrayOf(key)
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }
    }

    /**
     * Set only by config() on its first call; both refresh methods call copy on it, so calling
     * either one before config() throws UninitializedPropertyAccessException.
     */
    private lateinit var cachedConfig: SdkConfigQuery.NgpSdkConfig

    private fun loadConfig(): SdkConfigQuery.NgpSdkConfig {
        // An automation override (TestParamsLoader's "override_ngpSdkConfig") takes the stored config's place.
        val configString: String? = PreferenceUtils.getStringPref(context, "override_$SDK_CONFIG", null)?.takeIf { it.isNotBlank() }
            ?: PreferenceUtils.getString(context, SDK_CONFIG, null)
        // A blank override becomes null through takeIf and falls through to the stored key; for
        // example, override "  " and stored "" end here and return DEFAULT_CONFIG without parsing.
        if (configString.isNullOrEmpty()) {
            return DEFAULT_CONFIG
        }
        Log.debug(TAG, "loadConfigsFromPref configString $configString")
        return try {
            val config: SdkConfigQuery.NgpSdkConfig =
                JsonUtils.gson().fromJson(configString, SdkConfigQuery.NgpSdkConfig::class.java)
            ConfigMerger.merge(config, DEFAULT_CONFIG)
        } catch (e: Exception) {
            reportException("loadConfigsFromPref failed $configString", e)
            DEFAULT_CONFIG
        }
    }

    /**
     * Replaces only the home, navigation, entitlement and social fields; androidSdkConfig, the QoE
     * config and the rest keep their first-loaded values.
     */
    fun refreshConfig() {
        val config = loadConfig()
        cachedConfig = cachedConfig.copy(
            ngpHomeExperience = config.ngpHomeExperience,
            ngpPostLoginNavigation = config.ngpPostLoginNavigation,
            ngpFeatureEntitlements = config.ngpFeatureEntitlements,
            ngpSocialExperience = config.ngpSocialExperience,
            ngpSocialFeatureFlags = config.ngpSocialFeatureFlags
        )
    }

    /**
     * Loads once and then returns the same object; later writes by storeConfig show up only after
     * a refresh method copies them in.
     */
    fun config(): SdkConfigQuery.NgpSdkConfig {
        if (::cachedConfig.isInitialized) {
            return cachedConfig
        }
        return loadConfig().also { this.cachedConfig = it }
    }

    fun refreshConfigOnPostInit() {
        val config = loadConfig()

        // Keeps the cached androidSdkConfig and swaps only oauthWebviewPackageSupported. If the
        // cached androidSdkConfig is null, the result stays null. If the fresh androidSdkConfig is
        // null, the flag becomes null.
        val authConfigPostInit = cachedConfig.androidSdkConfig?.copy(
            oauthWebviewPackageSupported = config.androidSdkConfig?.oauthWebviewPackageSupported
        )


        Log.debug(
            TAG,
            "refreshConfigOnPostInitFetchConfig oauthWebviewPackageSupported " + authConfigPostInit?.oauthWebviewPackageSupported
        )

        // Takes more fields than refreshConfig.
        cachedConfig = cachedConfig.copy(
            androidSdkConfig = authConfigPostInit,
            ngpHomeExperience = config.ngpHomeExperience,
            ngpPostLoginNavigation = config.ngpPostLoginNavigation,
            // The field after ngpPostLoginNavigation, as the other fields here follow the config's order.
            isRemoteDebugLoggerEnabled = config.isRemoteDebugLoggerEnabled,
            ngpFeatureEntitlements = config.ngpFeatureEntitlements,
            ngpSocialExperience = config.ngpSocialExperience,
            ngpSocialFeatureFlags = config.ngpSocialFeatureFlags,
            ngpPlayerGateConfig = config.ngpPlayerGateConfig,
            guestTransferExperience = config.guestTransferExperience
        )
    }


    fun storeConfig(config: SdkConfigQuery.NgpSdkConfig?) {
        // A null config is ignored and the stored JSON stays as it was.
        if (config == null) {
            return
        }
        try {
            val configString = JsonUtils.gson().toJson(config)
            Log.debug(TAG, "storeConfigsToPref configString $configString")
            // Writes only the plain key and leaves cachedConfig alone; a non-blank override key
            // still wins on the next load.
            PreferenceUtils.putString(context, SDK_CONFIG, configString)
        } catch (e: Exception) {
            reportException("storeConfigsToPref toJson failed $config", e)
        }
    }

}
