/*
 * get gives null for a missing key, and set uses apply, which writes to disk later while a
 * following get already sees the value.
 */
package com.netflix.mediaclient.util

import android.content.Context

/** Named string values kept in the app's private preferences. */
class EncryptedPrefStore(context: Context) {
    private val prefs = context.getSharedPreferences("nf_encrypted_prefs", Context.MODE_PRIVATE)

    fun get(key: String): String? = prefs.getString(key, null)

    fun set(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
