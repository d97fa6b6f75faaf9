/*
 * Forwards to PreferenceUtils, so responses share the nfxpref file and its keys with other
 * settings; writes apply asynchronously, and absent keys return defaultValue.
 */
package com.netflix.mediaclient.util

import android.content.Context

/** Server responses kept across starts: stored as text in the SDK's preferences. */
object PersistentResponses {
    fun getString(context: Context, key: String, defaultValue: String?): String? =
        PreferenceUtils.getString(context, key, defaultValue)

    fun putString(context: Context, key: String, value: String) = PreferenceUtils.putString(context, key, value)

    fun remove(context: Context, key: String) = PreferenceUtils.remove(context, key)
}
