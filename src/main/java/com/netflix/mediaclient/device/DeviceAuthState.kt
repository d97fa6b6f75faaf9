/*
 * Writes the flag under one fixed preference key. Each call overwrites the previous value, and
 * nothing here reads the value back.
 */
package com.netflix.mediaclient.device

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/** Whether the device was authorized at the user agent's last start, kept in preferences. */
object DeviceAuthState {
    private const val KEY = "nf_device_authorized"

    @JvmStatic
    fun update(context: Context, authorized: Boolean) {
        PreferenceUtils.putBoolean(context, KEY, authorized)
    }
}
