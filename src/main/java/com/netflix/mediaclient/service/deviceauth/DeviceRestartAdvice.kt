package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.mediaclient.StatusCode

/** Which device-authentication failures a restart of the game cannot mend. */
object DeviceRestartAdvice {
    /** True when the device itself was refused, so only restarting the device may help. */
    fun isDeviceRestartRecommended(context: Context?, statusCode: StatusCode): Boolean =
        statusCode == StatusCode.MSL_BLACKLISTED_DEVICE_FATAL
}
