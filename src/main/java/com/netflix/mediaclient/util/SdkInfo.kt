/*
 * VERSION is const, so callers compile it in, and load returns the same text.
 */
package com.netflix.mediaclient.util

/** The SDK build the app embeds. */
object SdkInfo {
    const val VERSION = "1.9.1"

    /** The SDK's version. */
    @JvmStatic
    fun load(): String = VERSION
}
