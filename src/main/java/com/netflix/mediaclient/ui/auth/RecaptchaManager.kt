/*
 * Ties the reCAPTCHA answer types to an activity. A RecaptchaResponse carries either a token or an
 * error, and a RecaptchaResponseCallback receives it.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import com.netflix.mediaclient.android.app.Status

/** The sign-in form's reCAPTCHA helper for [activity]; answers come as a [RecaptchaResponse]. */
class RecaptchaManager(val activity: Activity) {
    /** A token, or the error code and status; [timeMs] is the time taken or the timeout, -1 if none. */
    data class RecaptchaResponse(val token: String?, val errorCode: String?, val timeMs: Int, val status: Status)

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(response: RecaptchaResponse)
    }
}
