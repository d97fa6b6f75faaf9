/*
 * Binds texts to the single and batched social notification views, then checks the text and
 * visibility of each bound line.
 */
package com.netflix.games.social.notification

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The social notification views bind their layouts: a text shows, a null text hides its line. */
@RunWith(RobolectricTestRunner::class)
class SocialNotificationViewTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aTextShowsAndANullTextHidesItsLine() {
        val single = SocialNotificationView(context).apply {
            title = "P2 sent you a friend invite"
            body = null
        }
        assertEquals("P2 sent you a friend invite", single.titleView.value.text.toString())
        assertEquals(View.VISIBLE, single.titleView.value.visibility)
        // The null body hides its line with GONE, so the line takes no space.
        assertEquals(View.GONE, single.bodyView.value.visibility)

        // The batched view shows a set body, found through the SDK's body id; the !! fails if the
        // layout has no view with that id.
        val batched = BatchedSocialNotificationView(context).apply { body = "3 friend invites" }
        assertEquals(View.VISIBLE, batched.findViewById<View>(com.netflix.nfgsdk.R.id.body)!!.visibility)
    }
}
