/*
 * DEFAULT accepts wrapped input, and malformed Base64 throws IllegalArgumentException.
 */
package com.netflix.mediaclient.util

import android.util.Base64

/** Decodes the Base64 values of MSL data. */
object Codec {
    @JvmStatic
    fun decode(value: String): ByteArray = Base64.decode(value, Base64.DEFAULT)
}
