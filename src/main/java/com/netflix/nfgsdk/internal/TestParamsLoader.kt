/*
 * Mirrors automation test parameters, stored as one JSON string under the "test_params"
 * preference, into individual string preferences. It then derives the network speed, the API stack
 * and uppercase country and language overrides from them. Construction logs the current "nfxpref"
 * preferences, applies everything once, and registers a receiver so the same dump-and-apply
 * sequence reruns on each matching broadcast. Inside applyPrefs, applyTestParams must run first,
 * because the setters called after it read the preferences that step writes. When no SDK config
 * override exists after copying, one is parsed from a bundled asset and stored as JSON.
 */
package com.netflix.nfgsdk.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.speed.NetworkSpeed
import com.netflix.mediaclient.net.speed.NetworkSpeedSettings
import com.netflix.mediaclient.service.deviceauth.ApiStack
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StackSettings
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.cache.StackCache
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as SdkConfigTypes
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * TestParamsLoader copies automation test parameters into the preferences and reloads them whenever the
 * "com.netflix.games.AUTOMATION_PREFS_LOAD" broadcast is received. When no SDK config override is set, the
 * SDK config is read from the nfg_sdk_config.json asset instead.
 */
class TestParamsLoader(
    private val context: Context
) {
    /**
     * Each listed key is copied from the test params JSON into its own preference, or removed when
     * the JSON lacks it or holds an empty string; applyTestParams touches no key outside this
     * list.
     */
    private val keys = listOf(
        "stack",
        "country",
        "language",
        "pft_id",
        "pft_dta_run_id",
        "pft_scenario",
        "network_speed",
        "log_game_play_events",
        "enable_menu_2",
        "enable_webview_ui_experience",
        "enable_social_feature_blocking",
        "enable_social_feature_friends",
        "enable_social_feature_reporting",
        "enable_social_feature_settings",
        "notification_delay_duration",
        "enable_nme_ui",
        "override_ngpSdkConfig",
        "automation_guest_mode_transfer_type_merge",
        "automation_guest_mode_fail_create",
        "automation_guest_mode_fail_profile_selection",
        "automation_guest_mode_fail_handle_selection",
        "automation_guest_mode_fail_transfer_call",
        "automation_guest_mode_fail_transfer_call_guest_not_found",
        "automation_guest_mode_fail_transfer_call_guest_is_registered",
        "automation_guest_mode_fail_transfer_call_current_player_is_guest",
        "automation_guest_mode_fail_transfer_call_server_claim_error",
        "automation_guest_mode_fail_registration",
        "automation_kraken_guest_mode_enable",
        "automation_world_of_peppa_pig_enable",
        "automation_puzzled_guest_mode_enable",
        "automation_guest_mode_member_played_before",
        "automation_ngpEnableMessagingEasyMode",
        "automation_ngpDisableAutoPushConsent"
    )

    /**
     * Applying on construction makes the preferences reflect the current test params before any
     * broadcast arrives.
     */
    init {
        Log.debug(TAG, "Logging test preferences at TestParamsLoader constructor")
        dumpPreferences()
        applyPrefs()

        val packageName = context.packageName
        Log.info(TAG, "$packageName: Registering testPreferencesLoader receiver")

        // The filter passed to registerReceiver already limits deliveries to this one action, so
        // the when only guards against anything else.
        val broadcastReceiver = object : BroadcastReceiver() {
            override
            fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "com.netflix.games.AUTOMATION_PREFS_LOAD" -> {
                        val packageName = context.packageName
                        Log.info(TAG, "$packageName: Received broadcast - loading automation prefs.")
                        dumpPreferences()
                        applyPrefs()
                    }
                }
            }
        }

        // RECEIVER_NOT_EXPORTED, available from API 33, keeps other apps from delivering this
        // broadcast; older releases lack the constant, so 0 (no flags) is passed.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context.RECEIVER_NOT_EXPORTED
        } else {
            0
        }

        context.registerReceiver(
            broadcastReceiver,
            IntentFilter("com.netflix.games.AUTOMATION_PREFS_LOAD"),
            flags
        )
    }

    /**
     * Logs every entry of the "nfxpref" preferences file for diagnostics and changes nothing.
     */
    private fun dumpPreferences() {
        val prefs = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
        val map: Map<String, *> = prefs.all
        if (map.isEmpty()) {
            Log.debug(TAG, "Preferences map is empty")
        } else {
            Log.debug(TAG, "Logging preferences map:")
        }

        map.forEach {
            Log.debug(TAG, "${it.key}: ${it.value}")
        }
    }

    /**
     * When test params are absent the copy loop is skipped, but the asset fallback still runs.
     * Example: params {"stack":"test","country":""} store stack="test", remove country, and remove
     * every other listed key.
     */
    private fun applyTestParams() {
        val testParams: JSONObject? = loadTestParams()

        if (testParams != null) {
            for (key in keys) {
                val value = testParams.optString(key)
                if (value.isNullOrEmpty()) {
                    PreferenceUtils.removePref(context, key)
                } else {
                    PreferenceUtils.putStringPref(context, key, value)
                }
            }
        }

        // This is read after the copy loop, so an override_ngpSdkConfig supplied in the test
        // params takes precedence over the asset.
        val sdkConfig = PreferenceUtils.getStringPref(context, "override_ngpSdkConfig", null)
        if (!sdkConfig.isNullOrBlank()) {
            // Keep an SDK config that is already set, e.g. by the test params above.
            return
        }

        // if we get here, we are parsing the config json file and loading the sdk config value ...
        val sdkConfigFromAsset = readSdkConfig()
        if (sdkConfigFromAsset != null) {
            Log.info(TAG, "SDK config loaded from assets: $sdkConfigFromAsset")
            // The parsed object is serialized again, so the preference holds Gson's output rather
            // than the asset's raw text.
            val sdkConfigJson = GsonProvider.getGson().toJson(sdkConfigFromAsset)
            PreferenceUtils.putStringPref(context, "override_ngpSdkConfig", sdkConfigJson)
        } else {
            Log.debug(TAG, "SDK config file nfg_sdk_config.json not found or invalid")
        }
    }

    /**
     * The stack preference is written only for a non-empty name that ApiStack accepts and that
     * differs from the current stack, and StackCache is invalidated just before the new value is
     * stored.
     */
    private fun setUserStack(userStack: String?) {
        if (StringUtils.isEmpty(userStack)) {
            return
        }

        // Locale.ENGLISH makes the uppercasing independent of the device locale, so "test" always
        // becomes "TEST", even under locales with different casing rules for i.
        val upperAppStack = userStack!!.uppercase(Locale.ENGLISH)
        // Only change app stack if it is a different stack choice.
        val launchStackChoice = ApiStack.fromName(upperAppStack)

        if (!ApiStack.isValid(launchStackChoice)) {
            Log.debug(TAG, "bad userStack choice - ignore $userStack")
            return
        }
        // Returning early for an unchanged stack also skips the cache invalidation below.
        if (launchStackChoice == StackSettings.getInstance(context).currentStack) {
            Log.debug(
                TAG,
                "launchStackChoice: $launchStackChoice " +
                "is already the current stack setting. Nothing to do."
            )
            return
        }
        StackCache.invalidate()
        Log.debug(TAG, "changeApiStack setting stack to: $userStack")
        PreferenceUtils.putIntPref(context, "api_stack_preference", launchStackChoice)
    }

    /**
     * A missing asset, a read error or JSON that Gson cannot map all yield null, which
     * applyTestParams logs and then ignores.
     */
    private fun readSdkConfig(): SdkConfigTypes.NgpSdkConfig? {
        return try {
            context.assets.open("nfg_sdk_config.json").bufferedReader().use {
                val jsonString = it.readText()
                GsonProvider.getGson().fromJson(
                    jsonString,
                    SdkConfigTypes.NgpSdkConfig::class.java
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun setNetworkSpeed(networkSpeedStr: String?) {
        if (StringUtils.isEmpty(networkSpeedStr)) {
            return
        }

        val source = NetworkSpeed
        // The preference must hold a numeric string; it is converted to Int and mapped through
        // NetworkSpeed.fromValue, and the resolved entry's value, not the raw string, is saved.
        val sp = source.fromValue(networkSpeedStr!!.toInt())
        NetworkSpeedSettings.save(context, sp.value)
    }

    /**
     * Returns null only when no test_params preference exists. Unparsable text gives an empty
     * JSONObject instead, which makes applyTestParams remove every listed key rather than leave
     * them unchanged.
     */
    private fun loadTestParams(): JSONObject? {
        val testParamsAsJsonString = PreferenceUtils.getStringPref(context, "test_params", null)
        if (testParamsAsJsonString != null) {
            return try {
                JSONObject(testParamsAsJsonString)
            } catch (e: JSONException) {
                Log.debug(TAG, "Unable to parse automation test params: $e")
                JSONObject()
            }
        }
        Log.debug(TAG, "Automation test params not found")
        return null
    }

    /**
     * Null or empty input leaves the existing value in place, so an emptied country in the test
     * params does not clear debug_override_preference_country.
     */
    private fun setPrefUpper(key: String?, valueStr: String?) {
        if (StringUtils.isEmpty(valueStr)) {
            return
        }

        val value: String = valueStr!!.uppercase(Locale.ENGLISH)
        PreferenceUtils.putStringPref(context, key, value)
    }

    /**
     * applyTestParams must come first because it updates network_speed, stack, country and
     * language before the calls below read them; the method is public, so callers can re-apply
     * without a broadcast.
     */
    fun applyPrefs() {
        applyTestParams()

        setNetworkSpeed(PreferenceUtils.getStringPref(context, "network_speed", null))
        setUserStack(PreferenceUtils.getStringPref(context, "stack", null))
        setPrefUpper("debug_override_preference_country", PreferenceUtils.getStringPref(context, "country", null))
        setPrefUpper("debug_override_preference_language", PreferenceUtils.getStringPref(context, "language", null))
    }

    companion object {
        private const val TAG = "nf_TestParamsLoader"
    }
}
