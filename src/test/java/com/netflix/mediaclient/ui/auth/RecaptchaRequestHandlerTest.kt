/*
 * Checks that RecaptchaRequestHandler answers exactly once, with no token, when Play services is
 * missing or installed below MIN_RECAPTCHA_V3_VERSION. request runs the handler and idles the main
 * looper, so any callback has fired before the collected answers are returned. The first case has
 * no Play services package at all; the second installs it one version too low.
 */
package com.netflix.mediaclient.ui.auth

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.auth.RecaptchaManager.RecaptchaResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A reCAPTCHA token request refuses devices whose Play services cannot run reCAPTCHA v3. */
@RunWith(RobolectricTestRunner::class)
class RecaptchaRequestHandlerTest {
    private fun request(activity: FragmentActivity): List<RecaptchaResponse> {
        val answers = mutableListOf<RecaptchaResponse>()
        RecaptchaRequestHandler(activity) { answers += it }.execute()
        shadowOf(Looper.getMainLooper()).idle()
        return answers
    }

    @Test
    fun missingOrOldPlayServicesAnswerOnceWithTheirError() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // single() fails on zero answers as well as on several, so this proves there is exactly
        // one answer. The error code is the status value as a string, and timeMs is -1.
        val missing = request(activity).single()
        assertNull(missing.token)
        assertEquals(StatusCode.NGP_GPS_NOT_INSTALLED, missing.status.getStatusCode())
        assertEquals(StatusCode.NGP_GPS_NOT_INSTALLED.getValue().toString(), missing.errorCode)
        assertEquals(-1, missing.timeMs)

        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            @Suppress("DEPRECATION")
            versionCode = RecaptchaRequestHandler.MIN_RECAPTCHA_V3_VERSION - 1
        })
        assertEquals(StatusCode.NGP_GPS_OLD_VERSION, request(activity).single().status.getStatusCode())
    }
}
