/*
 * Holds two unrelated jobs over the application context. clear empties this class's own preference
 * file. deviceLocale and getDeviceConfig build the device's locale, letting two debug preferences
 * read through PreferenceUtils replace its language or country.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils
import java.util.Locale

/**
 * The signed-in user's own preferences, in their own file that a logout clears, and the device's
 * configuration (its language, for a profile that has none).
 */
class UserPreferences private constructor(private val context: Context) {
    fun clear() {
        // Touches only the nf_user_preferences file. apply writes to disk asynchronously, but
        // in-memory reads see the cleared values at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().apply()
    }

    /**
     * Uses the default argument, so the tag comes from Locale.getDefault with any overrides
     * applied.
     */
    fun getDeviceConfig(): DeviceConfig = DeviceConfig(deviceLocale().toLanguageTag())

    /** The [device]'s locale; the automation harness's language and country (TestParamsLoader) take its parts' place when set. */
    fun deviceLocale(device: Locale = Locale.getDefault()): Locale {
        val language = PreferenceUtils.getStringPref(context, "debug_override_preference_language", null)
        val country = PreferenceUtils.getStringPref(context, "debug_override_preference_country", null)
        // Each part is replaced independently. A language override "fr" with no country, on an
        // en-US device, gives fr-US; with neither override set, the device locale is returned
        // unchanged.
        return if (language == null && country == null) device else Locale(language ?: device.language, country ?: device.country)
    }

    class DeviceConfig(private val language: String?) {
        fun getLanguage(): String? = language
    }

    companion object {
        private const val NAME = "nf_user_preferences"

        @JvmStatic
        fun getInstance(context: Context): UserPreferences = UserPreferences(context.applicationContext)
    }
}
