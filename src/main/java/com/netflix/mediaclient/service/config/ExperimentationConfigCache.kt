/*
 * Serves the experimentation player config string for a profile. With a network, it fetches
 * through PlayerConfigFetcher and saves the result. With no network, or after a fetch throws, it
 * reads the saved copy instead. Each profile has one config key and one context key, so every
 * successful fetch overwrites the previous pair. A saved config is handed back only when the saved
 * context map equals the requested one.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.GsonProvider as JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.e.MetricsSerializer as PlayerConfigFetcher
import com.netflix.nfgsdk.internal.e.fetch
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient

/**
 * Caches experimentation player config per profile and falls back to the cache when there is no
 * network or the fetch fails.
 * Stores config and context together so a cached config is only returned for the same context.
 */
class ExperimentationConfigCache(
    private val appContext: Context,
    private val dataSource: GraphQLClient
) {

    suspend fun getConfig(profileGuid: String, context: Map<String, String>): String? {
        // Only the connectivity check picks the path; a network that is up but fails still reaches
        // the cache through fetchConfig's catch.
        return if (ConnectivityUtils.isNetworkAvailable(appContext)) {
            fetchConfig(profileGuid, context)
        } else {
            loadCachedConfig(profileGuid, context)
        }
    }

    private suspend fun fetchConfig(profileGuid: String, context: Map<String, String>): String? {
        return try {
            val result = PlayerConfigFetcher(context, dataSource)
            // A null fetch result skips both storing and the cache fallback, so getConfig returns
            // null even when an older config is saved.
            result.fetch()?.also { config ->
                try {
                    // For profile "p1" the keys are "ngpExperimentationPlayerConfig_p1" and
                    // "ngpExperimentationPlayerConfig_p1_context"; loadCachedConfig builds the
                    // same two.
                    val configKey = "ngpExperimentationPlayerConfig_$profileGuid"
                    val contextKey = "ngpExperimentationPlayerConfig_${profileGuid}_context"
                    val serializedContext = JsonUtils.gson()
                        .toJson(context)
                    PreferenceUtils.putString(appContext, configKey, config)
                    PreferenceUtils.putString(appContext, contextKey, serializedContext)
                    Log.debug(
                        "nf_exp_player_config_cache",
                        "Stored config for profile: $profileGuid, context: $context"
                    )
                } catch (e: Exception) {
                    // A storing failure is only logged; also still returns the fetched config to
                    // the caller.
                    Log.errorWithArgs(
                        "nf_exp_player_config_cache",
                        "Failed to store config for profile: $profileGuid",
                        e
                    )
                }
            }
        } catch (e: Throwable) {
            // Catches any Throwable from building or running the fetch, then answers from the
            // cache as if offline.
            Log.error(
                "nf_exp_player_config_cache",
                "Failed to fetch config from network for profile: $profileGuid",
                e
            )
            loadCachedConfig(profileGuid, context)
        }
    }

    private fun loadCachedConfig(profileGuid: String, context: Map<String, String>): String? {
        return try {
            val configKey = "ngpExperimentationPlayerConfig_$profileGuid"
            val contextKey = "ngpExperimentationPlayerConfig_${profileGuid}_context"
            val cachedContextJson = PreferenceUtils.getString(appContext, contextKey, null)
            // Without a saved context the config key is never read, so a config saved without its
            // context is not returned.
            if (cachedContextJson == null) {
                Log.debug(
                    "nf_exp_player_config_cache",
                    "No cached context found for profile: $profileGuid"
                )
                return null
            }
            val cachedContext = try {
                val type = object : TypeToken<Map<String, String>>() {}.type
                // Gson gives null for a stored "null" string. That case and unparseable JSON both
                // become an empty map, which matches only an empty requested context.
                JsonUtils.gson()
                    .fromJson<Map<String, String>>(cachedContextJson, type) ?: emptyMap()
            } catch (e: Exception) {
                Log.warn(
                    "nf_exp_player_config_cache",
                    "Failed to parse stored context, treating as empty",
                    e
                )
                emptyMap<String, String>()
            }
            // Map equality ignores entry order but needs the same keys and values; for example,
            // saved {"a":"1"} against requested {"a":"1","b":"2"} is a mismatch and returns null.
            if (cachedContext != context) {
                Log.debug(
                    "nf_exp_player_config_cache",
                    "Context mismatch for profile: $profileGuid. Stored: $cachedContext, Requested: $context"
                )
                return null
            }
            // The context matched, but this can still be null if the config key was never written
            // or was removed.
            PreferenceUtils.getString(appContext, configKey, null)
        } catch (e: Exception) {
            Log.error(
                "nf_exp_player_config_cache",
                "Failed to load cached config for profile: $profileGuid",
                e
            )
            null
        }
    }

    companion object
}
