/*
 * NO_WRAP leaves out every line break, including a trailing newline.
 */
package com.netflix.mediaclient.util

import android.util.Base64

/** Encodes bytes as Base64 text without line breaks. */
object ByteEncoder {
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
