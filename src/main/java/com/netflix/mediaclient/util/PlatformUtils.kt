/*
 * Always the fixed lowercase text android, whatever the device.
 */
package com.netflix.mediaclient.util

/** The platform the SDK runs on, as crash reports name it. */
object PlatformUtils {
    @JvmStatic
    fun getPlatformName(): String = "android"
}
