/*
 * save writes the given number as an int under one fixed key and overwrites any earlier value. It
 * does not check that the number matches a NetworkSpeed.
 */
package com.netflix.mediaclient.net.speed

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/** The network speed the debug speed control holds the SDK to ([NetworkSpeed.value]), kept in preferences. */
object NetworkSpeedSettings {
    private const val KEY = "network_speed_preference"

    @JvmStatic
    fun save(context: Context, value: Int) = PreferenceUtils.putIntPref(context, KEY, value)
}
