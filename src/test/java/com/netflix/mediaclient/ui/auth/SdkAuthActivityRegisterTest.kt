/*
 * Tests the registration form that the welcome SdkAuthActivity opens from "Get started" while the
 * server reports an ACTIVE game trial. Setup seeds one existing account with a login, starts the
 * platform and checks that the config agent read the trial status. registerForm opens the welcome
 * and waits for the "Create your account" header, and fillIn types an email and a password and
 * ticks consent. The tests then check when submit is enabled, the inline email error, the choice
 * shown for an email already held, and a completed sign-up that creates a new account on the
 * server. idleUntil steps the main looper one task at a time with a 40 s limit.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import host.server.GameServer
import host.shown
import host.tap
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Registration from the welcome's "Get started" (shown while the game's trial is active), with the
 * player at the screens the SDK UI starts, through the user agent to the game server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SdkAuthActivityRegisterTest {
    private lateinit var server: GameServer
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = GameServer.startAsEndpoint().apply {
            addAccount("A1", "CURRENT_MEMBER")
            addProfile("A1", "A1", "Ada", "player-1", null, "en")
            addLogin("ada@example.com", "secret", "A1")
            // The test's own call: the game's trial is on, so the welcome offers to get started.
            setGameTrialStatus("ACTIVE")
        }
        host.FreshProcess.reset()
        val platform: NetflixPlatform = NetflixPlatformInitializer().create(app)
        platform.start()
        idleUntil { platform.isInitialized() }
        // Fails in setup if the trial status never reached the config agent, instead of later
        // timing out while looking for a button that is not there.
        assertEquals(NGP_GameTrialStatus.ACTIVE, platform.agentRegistry.getAgent(SdkConfigAgent::class.java)!!.getGameTrialStatus())
    }

    @After
    fun stop() {
        host.FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun idleUntil(done: () -> Boolean) {
        // After 40 s of real time, check throws IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 40_000
        val looper = shadowOf(Looper.getMainLooper())
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // When idle, a real sleep lets background work deliver and fake time fires delayed
            // tasks; otherwise one task runs and done is tested again.
            if (looper.isIdle) {
                Thread.sleep(10)
                looper.idleFor(Duration.ofMillis(10))
            } else {
                looper.runOneTask()
            }
        }
    }

    /** The sign-in welcome as the SDK UI opens it; the player taps "Get started". */
    private fun registerForm(): SdkAuthActivity {
        // Drops intents started earlier, for example by the platform, so nextStartedActivity is
        // the one started on the next line.
        shadowOf(app).clearNextStartedActivities()
        SdkAuthActivity.startSdkAuthActivity(app, NetflixActivitySessionKeyGenerator.generate("loginPasswordUI"))
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().get()
        idleUntil { tap("Get started") }
        // The header changing to "Create your account" shows that the form has replaced the
        // welcome.
        idleUntil { shown(TextView::class.java, R.id.header)?.text == "Create your account" }
        return activity
    }

    /**
     * Consent is always left ticked, so a test that wants it off must untick it afterwards.
     */
    private fun fillIn(email: String, password: String) {
        shown(EditText::class.java, R.id.login_email)!!.setText(email)
        shown(EditText::class.java, R.id.login_password)!!.setText(password)
        shown(CheckBox::class.java, R.id.consent_checkbox)!!.isChecked = true
    }

    @Test
    fun aNewPlayerRegistersFromGetStartedAndIsSentToFinishOnTheWeb() {
        registerForm()
        // Waits for layout, because createBitmap throws IllegalArgumentException for a zero width
        // or height.
        idleUntil { shown(TextView::class.java, R.id.header)!!.rootView.width > 0 }
        val form = shown(TextView::class.java, R.id.header)!!.rootView
        val shot = android.graphics.Bitmap.createBitmap(form.width, form.height, android.graphics.Bitmap.Config.ARGB_8888)
        form.draw(android.graphics.Canvas(shot))
        // Writes the drawn form as a PNG under target/ relative to the working directory; PNG
        // ignores the quality value of 100.
        java.io.File("target/register-form.png").outputStream().use { shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        fillIn("new@example.com", "secret1")
        shown(TextView::class.java, R.id.login_action_btn)!!.performClick()
        // The next step: finishing the sign-up on the web, for the new account signed in.
        idleUntil { host.composeText("autoLoginToken=") != null }
        // An id starting with "account-" shows that the server created a new account and signed it
        // in.
        assertTrue(server.signedInAccount(), server.signedInAccount()!!.startsWith("account-"))
    }

    @Test
    fun anEmptyOrMalformedEmailIsRefusedOnTheForm() {
        registerForm()
        fillIn("", "secret1")
        val submit = shown(TextView::class.java, R.id.login_action_btn)!!
        // With an empty email the submit button is off.
        assertFalse(submit.isEnabled)
        shown(EditText::class.java, R.id.login_email)!!.setText("new@")
        // "new@" is malformed yet enables submit, so the format is checked only when submitting.
        assertTrue(submit.isEnabled)
        submit.performClick()
        assertEquals(View.VISIBLE, shown(TextView::class.java, R.id.email_inline_error)!!.visibility)
        // Half a second of fake time passes so that any sign-up already sent could arrive; none
        // may.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(server.signedInAccount())
    }

    @Test
    fun theKeyboardsDoneSendsNothingWhileTheTermsAreNotAccepted() {
        registerForm()
        fillIn("new@example.com", "secret1")
        // Unticking consent after filling turns submit off again.
        shown(CheckBox::class.java, R.id.consent_checkbox)!!.isChecked = false
        val submit = shown(TextView::class.java, R.id.login_action_btn)!!
        assertFalse(submit.isEnabled)
        // Done on the password field is the keyboard's route to submit, which bypasses the
        // disabled button.
        shown(EditText::class.java, R.id.login_password)!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Nothing is sent: the form stays, with no progress in its place.
        assertTrue(submit.isShown)
    }

    @Test
    fun anEmailAlreadyHeldIsToldWithTheChoiceToSignInOrTryAgain() {
        registerForm()
        fillIn("ada@example.com", "secret1")
        shown(TextView::class.java, R.id.login_action_btn)!!.performClick()
        // The primary button appears only with the choice shown for an email that is already held.
        idleUntil { shown(TextView::class.java, R.id.primary_button) != null }
        val choice = shown(TextView::class.java, R.id.primary_button)!!
        assertEquals("Account already exists", choice.rootView.findViewById<TextView>(R.id.header)!!.text.toString())
        assertEquals("Sign in", choice.text.toString())
        assertNull(server.signedInAccount())
        // "Try again" closes the choice: the form under it shows again, with the typed email.
        shown(TextView::class.java, R.id.secondary_button)!!.apply { assertEquals("Try again", text.toString()) }.performClick()
        // Waits until the choice is gone before reading the form underneath it.
        idleUntil { shown(TextView::class.java, R.id.primary_button) == null }
        assertEquals("Create your account", shown(TextView::class.java, R.id.header)!!.text.toString())
        assertEquals("ada@example.com", shown(EditText::class.java, R.id.login_email)!!.text.toString())
    }
}
