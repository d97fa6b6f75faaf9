/*
 * Builds a RecaptchaDisclaimer on a plain FragmentActivity and clicks its not-bot view. Then
 * checks three results: the expand callback ran exactly once, the info view went from hidden to
 * visible, and the clicked view itself is hidden.
 */
package com.netflix.mediaclient.ui.auth.login

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sign-in form's reCAPTCHA disclaimer opens its full text through the player gate. */
@RunWith(RobolectricTestRunner::class)
class RecaptchaDisclaimerTest {
    @Test
    fun learnMoreExpandsTheDisclosureWhereNoGateIsConfigured() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val disclaimer = RecaptchaDisclaimer(activity)
        var expanded = 0
        disclaimer.setupLearnMore(activity.supportFragmentManager) { expanded++ }
        val info = disclaimer.findViewById<View>(R.id.recaptcha_info)!!
        val notBot = disclaimer.findViewById<View>(R.id.recaptcha_notbot)!!
        // Info starts hidden, so the VISIBLE check after the click shows that the click changed
        // it.
        assertEquals(View.GONE, info.visibility)

        notBot.performClick()

        assertEquals(1, expanded)
        assertEquals(View.VISIBLE, info.visibility)
        assertEquals(View.GONE, notBot.visibility)
    }
}
