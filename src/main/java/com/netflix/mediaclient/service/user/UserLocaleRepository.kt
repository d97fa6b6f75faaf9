/*
 * Computes the app's current locale from AppCompat's per-app locales, falling back to the device
 * configuration as adjusted by UserPreferences.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.netflix.mediaclient.util.l10n.UserLocale

/** The locale the app runs in: its own language when one is set, else the device's. */
class UserLocaleRepository private constructor(private val context: Context) {
    /**
     * AppCompat's list is empty when no app language is set, so its first entry is null. The
     * configuration's first locale is then passed through deviceLocale, which applies any debug
     * overrides.
     */
    val currentAppLocale: UserLocale
        get() = UserLocale(
            AppCompatDelegate.getApplicationLocales()[0] ?: UserPreferences.getInstance(context).deviceLocale(context.resources.configuration.locales[0])
        )

    companion object {
        // Builds a fresh instance on every call, bound to the application context so it never
        // holds the caller's shorter-lived context.
        fun getInstance(context: Context): UserLocaleRepository = UserLocaleRepository(context.applicationContext)
    }
}
