package com.netflix.mediaclient.util

import android.os.Bundle
import com.netflix.mediaclient.android.app.Status

/** Carries a [Status] to an SDK screen in its intent extras: the code's value and the message. */
object StatusBundle {
    const val EXTRA_STATUS_CODE = "status_code"
    const val EXTRA_STATUS_MESSAGE = "status_message"

    fun addStatusToBundle(status: Status, bundle: Bundle) {
        bundle.putInt(EXTRA_STATUS_CODE, status.statusCode.value)
        bundle.putString(EXTRA_STATUS_MESSAGE, status.message)
    }
}
