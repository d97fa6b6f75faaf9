/*
 * Wraps a Locale; region maps the Locale's empty country, as for plain "en", to null.
 */
package com.netflix.mediaclient.util.l10n

import java.util.Locale

/** A locale the app runs in. */
class UserLocale(val locale: Locale) {
    /** Its region (country) code, or null when it names none. */
    fun region(): String? = locale.country.ifEmpty { null }

    fun toLocale(): Locale = locale
}
