/*
 * Wraps a LocaleList, taken from a Configuration by from(), and exposes its first entry as a
 * UserLocale.
 */
package com.netflix.mediaclient.service.user

import android.content.res.Configuration
import android.os.LocaleList
import com.netflix.mediaclient.util.l10n.UserLocale

/** The locales a configuration shows its resources in, in the user's order of preference. */
class UserLocales(private val locales: LocaleList) {
    /** The first of them: the one the resources are shown in. */
    fun primary(): UserLocale = UserLocale(locales[0])

    companion object {
        // Reads the configuration's locales once; later changes to the configuration are not seen
        // by this instance.
        fun from(configuration: Configuration): UserLocales = UserLocales(configuration.locales)
    }
}
