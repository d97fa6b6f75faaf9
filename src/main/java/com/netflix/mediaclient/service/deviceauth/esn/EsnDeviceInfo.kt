package com.netflix.mediaclient.service.deviceauth.esn

import android.os.Build

/** The device as crash reports describe it. */
object EsnDeviceInfo {
    /** The device's preferred instruction set ("unknown" when it names none). */
    @JvmStatic
    fun getDeviceArch(): String = Build.SUPPORTED_ABIS.firstOrNull() ?: "unknown"
}
