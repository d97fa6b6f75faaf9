package com.netflix.mediaclient.service.user

import android.content.Context
import java.util.Locale

/**
 * The signed-in user's own preferences, in their own file that a logout clears, and the device's
 * configuration (its language, for a profile that has none).
 */
class UserPreferences private constructor(private val context: Context) {
    fun clear() {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().apply()
    }

    fun getDeviceConfig(): DeviceConfig = DeviceConfig(Locale.getDefault().toLanguageTag())

    class DeviceConfig(private val language: String?) {
        fun getLanguage(): String? = language
    }

    companion object {
        private const val NAME = "nf_user_preferences"

        @JvmStatic
        fun getInstance(context: Context): UserPreferences = UserPreferences(context.applicationContext)
    }
}
