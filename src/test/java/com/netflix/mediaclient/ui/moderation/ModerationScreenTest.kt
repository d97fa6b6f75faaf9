/*
 * Shows the moderation screen for each message kind under Robolectric, with an empty Compose rule
 * that finds the content of whatever activity is started. show starts the screen through
 * waitForNetflixActivityResult and builds the activity from the recorded intent. It keeps the
 * Deferred result so tests can see whether, and how, the flow ended. Tests find nodes by the same
 * string resources the screen uses, then click, rotate, press back or send a new intent.
 * closeScreen destroys the activity afterwards unless it is already gone.
 */
package com.netflix.mediaclient.ui.moderation

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.nfgsdk.R
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The moderation screen as SdkUiImpl.completeModerationActivity starts it for the access check's message. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1200dp")
class ModerationScreenTest {
    /**
     * The empty rule launches nothing itself; it attaches to the activity that show builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<SdkModerationActivity>
    private lateinit var result: Deferred<NetflixActivityResult>

    /** Lets the buttons' animations end before the screen goes, so none is left waiting for frames. */
    @After
    fun closeScreen() {
        compose.waitForIdle()
        // The isDestroyed check lets a test call closeScreen itself, as the warning test does,
        // without destroying the activity twice.
        if (!screen.get().isDestroyed) screen.pause().stop().destroy()
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun show(message: ModerationMessage): SdkModerationActivity {
        // Unconfined with UNDISPATCHED runs on this thread up to the first suspension, so
        // startSdkModerationActivity has already started the screen when the next line reads the
        // intent. The Deferred completes with the result the screen posts under the generated key.
        result = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            NetflixActivityResultHolder.waitForNetflixActivityResult(
                NetflixActivitySessionKeyGenerator.generate("launchModerationActivityForStatus")
            ) { key -> SdkModerationActivity.startSdkModerationActivity(app, key, message) }
        }
        screen = Robolectric.buildActivity(SdkModerationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        compose.waitForIdle()
        return screen.get()
    }

    /**
     * Formats a string resource with optional arguments, matching the text the screen shows.
     */
    private fun text(id: Int, vararg args: Any) = app.getString(id, *args)

    @Test
    fun aWarningIsAcknowledgedAndTheScreenCloses() {
        val activity = show(ModerationMessage.Warning("Please be kind"))
        compose.onNodeWithText(text(R.string.moderation_warning_title)).assertIsDisplayed()

        compose.onNodeWithText(text(R.string.moderation_acknowledge)).performClick()
        // Advancing the Compose clock and then the looper by 5 seconds each lets the click's
        // animation and the finish it triggers run before isFinishing is checked.
        compose.mainClock.advanceTimeBy(5_000)
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(activity.isFinishing)
        // Destroying the screen comes before reading the result; getCompleted throws if the
        // Deferred has not completed yet.
        closeScreen()
        assertEquals(NetflixActivityResult.EndUiFlow, result.getCompleted())
    }

    @Test
    fun afterARotationBackLeavesTheWarningThatShows() {
        show(ModerationMessage.Warning("Please be kind"))
        // recreate rebuilds the activity as a configuration change does. screen.get() then returns
        // the new instance, which must still finish on back.
        screen.recreate()
        compose.waitForIdle()

        screen.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun aBanKeepsTheScreenAndClosingSendsTheGameAway() {
        val activity = show(ModerationMessage.Ban())
        compose.onNodeWithText(text(R.string.moderation_ban_title)).assertIsDisplayed()

        compose.onNodeWithText(text(R.string.moderation_close_game)).performClick()
        // Unlike a warning, closing from a ban neither finishes the screen nor completes the
        // result, and back leaves it in place too.
        assertFalse(activity.isFinishing)
        assertFalse(result.isCompleted)

        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSuspensionShowsItsEndAndANewMessageReplacesIt() {
        // A fixed instant; the expected text formats it with formattedString and the
        // configuration's first locale, so the check does not depend on the current time.
        val end = Date(1_893_456_000_000L)
        val activity = show(ModerationMessage.Suspend(end))
        val until = text(R.string.moderation_suspend_status_until, end.formattedString(app.resources.configuration.locales[0]))
        compose.onNodeWithText(until).assertIsDisplayed()

        // Copying the current intent keeps its other extras while replacing the message, so
        // newIntent delivers a Warning to the same activity.
        val next = Intent(activity.intent).putExtra("moderation_message", ModerationMessage.Warning(null))
        screen.newIntent(next)
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.moderation_warning_title)).assertIsDisplayed()
    }

    @Test
    fun theCommunityGuidelinesOpenInTheSdksWebPage() {
        val activity = show(ModerationMessage.Ban())

        // The secondary button is found by test tag and scrolled into view first, since it may sit
        // below the visible area even at the configured 1200dp height.
        compose.onNodeWithTag("TEST_TAG_MODERATION_SCREEN_SECONDARY_BUTTON").performScrollTo().performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(ExternalLinkActivity::class.java.name, page.component!!.className)
        // Only the URL's prefix is compared, so any query the screen appends is allowed.
        assertTrue(page.getStringExtra(ExternalLinkActivity.EXTRA_URL)!!.startsWith("https://help.netflix.com/legal/gamescommunityguidelines"))
    }
}
