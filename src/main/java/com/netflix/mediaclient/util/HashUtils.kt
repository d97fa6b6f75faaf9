/*
 * hash gives the 32 SHA-256 bytes of the UTF-8 text, and encode writes each byte as two lowercase
 * hex digits, so byte -1 becomes ff.
 */
package com.netflix.mediaclient.util

import java.security.MessageDigest

/** One-way hashing of ids that reports must not carry in the clear: SHA-256, written as hex. */
object HashUtils {
    @JvmStatic
    fun hash(value: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(value.toByteArray())

    @JvmStatic
    fun encode(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
