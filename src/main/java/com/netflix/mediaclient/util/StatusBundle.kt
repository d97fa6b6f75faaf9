/*
 * addStatusToBundle and toBundle write a Status as two extras, and statusFromBundle reads them
 * back into an anonymous Status. A round trip keeps the code and the message, but a value that
 * StatusCode.fromValue does not resolve comes back as UNKNOWN.
 */
package com.netflix.mediaclient.util

import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status

/** Carries a [Status] to an SDK screen in its intent extras: the code's value and the message. */
object StatusBundle {
    const val EXTRA_STATUS_CODE = "status_code"
    const val EXTRA_STATUS_MESSAGE = "status_message"

    fun addStatusToBundle(status: Status, bundle: Bundle) {
        bundle.putInt(EXTRA_STATUS_CODE, status.statusCode.value)
        bundle.putString(EXTRA_STATUS_MESSAGE, status.message)
    }

    fun toBundle(status: Status): Bundle = Bundle().apply { addStatusToBundle(status, this) }

    /**
     * The status a bundle carries. Without a code it takes [fallbackCode], and a code no
     * [StatusCode] has is UNKNOWN. The status is valid for display when it carries a message.
     */
    fun statusFromBundle(bundle: Bundle, fallbackCode: Int?): Status {
        // containsKey is needed because getInt returns 0 for a missing key, which would otherwise
        // be read as a real code 0.
        val value = if (bundle.containsKey(EXTRA_STATUS_CODE)) bundle.getInt(EXTRA_STATUS_CODE) else fallbackCode
        // No code in the bundle and a null fallbackCode also give UNKNOWN.
        val code = value?.let { StatusCode.fromValue(it) } ?: StatusCode.UNKNOWN
        val message = bundle.getString(EXTRA_STATUS_MESSAGE)
        return object : Status {
            override fun getStatusCode(): StatusCode = code
            override fun getMessage(): String? = message
            override fun isValid(): Boolean = message != null
            override fun toString(): String = "Status{statusCode=$code, message=$message}"
        }
    }
}
