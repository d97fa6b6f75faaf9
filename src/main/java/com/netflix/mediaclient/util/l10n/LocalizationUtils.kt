/*
 * Gives contexts whose resources follow the per-app language set through AppCompatDelegate, and
 * reads back the locale a configuration shows. When no per-app language is set, the context comes
 * back unchanged.
 */
package com.netflix.mediaclient.util.l10n

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

object LocalizationUtils {
    /**
     * [context] with its resources in the app's own language (the per-app locales) when one is set;
     * otherwise [context] itself.
     */
    @JvmStatic
    fun localizedContext(context: Context): Context {
        val locales = AppCompatDelegate.getApplicationLocales()
        if (locales.isEmpty) {
            return context
        }
        // Changes a copy, so the given context's own configuration is left alone.
        val configuration = Configuration(context.resources.configuration)
        // AppCompat's list is passed as language tags, such as "fr-CA,en", to build the platform
        // LocaleList.
        configuration.setLocales(android.os.LocaleList.forLanguageTags(locales.toLanguageTags()))
        return context.createConfigurationContext(configuration)
    }

    /** [localizedContext] under the name the achievement popup calls it. */
    @JvmStatic
    fun wrap(context: Context): Context = localizedContext(context)
}

/** The first locale of [configuration]: the one its resources are shown in. */
fun currentLocale(configuration: Configuration): java.util.Locale = configuration.locales[0]
