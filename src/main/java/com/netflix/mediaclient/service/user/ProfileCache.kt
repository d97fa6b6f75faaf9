/*
 * Stores one string per profile under a prefixed preference key and clears them all by prefix.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/** Values cached per profile guid (for pin-locked profiles), kept in preferences. */
class ProfileCache(private val context: Context) {
    /**
     * A null guid is read under the key ending in "null", since string concatenation turns it into
     * that text.
     */
    fun get(profileGuid: String?): String? = PreferenceUtils.getStringPref(context, KEY_PREFIX + profileGuid, null)

    fun put(profileGuid: String, value: String?) {
        PreferenceUtils.putStringPref(context, KEY_PREFIX + profileGuid, value)
    }

    /** Drops the values of every profile. */
    fun clear() {
        val prefs = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
        val keys = prefs.all.keys.filter { it.startsWith(KEY_PREFIX) }
        // All removals go in one edit, which apply writes in the background.
        prefs.edit().apply { keys.forEach { remove(it) } }.apply()
    }

    private companion object {
        const val KEY_PREFIX = "useragent_profile_cache_"
    }
}
