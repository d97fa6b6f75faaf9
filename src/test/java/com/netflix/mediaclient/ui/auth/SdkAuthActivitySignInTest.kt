package com.netflix.mediaclient.ui.auth

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.nfgsdk.R
import host.server.GameServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The sign-in screens, started as the SDK UI starts them, with the player at the form. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SdkAuthActivitySignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: GameServer
    private lateinit var platform: NetflixPlatform

    @Before
    fun start() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        server = GameServer.startAsEndpoint().apply {
            addAccount("A1", "CURRENT_MEMBER")
            addProfile("A1", "A1", "Ada", "player-1", null, "en")
            addLogin("ada@example.com", "secret", "A1")
            setHandle("A1", "ada#1234")
        }
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, null)
        platform = NetflixPlatformInitializer().create(RuntimeEnvironment.getApplication())
        platform.start()
        idleUntil { platform.isInitialized() }
    }

    @After
    fun stop() {
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, null)
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun startAsTheSdkUiDoes(): SdkAuthActivity {
        val app: Application = RuntimeEnvironment.getApplication()
        SdkAuthActivity.startSdkAuthActivity(app, NetflixActivitySessionKeyGenerator.generate("loginPasswordUI"))
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().get()
    }

    private fun <T : View> findView(type: Class<T>, match: (T) -> Boolean): T? {
        val windows = WindowManagerGlobal.getInstance()
        for (name in windows.viewRootNames) find(windows.getRootView(name), type, match)?.let { return it }
        return null
    }

    private fun <T : View> find(view: View, type: Class<T>, match: (T) -> Boolean): T? {
        if (type.isInstance(view) && view.isShown && match(type.cast(view))) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, match)?.let { return it }
        return null
    }

    @Test
    fun thePlayerSignsInThroughTheWelcomeScreenAndTheForm() {
        val activity = startAsTheSdkUiDoes()
        idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        println("FRAGMENTS " + activity.supportFragmentManager.fragments)
        idleUntil { runCatching { compose.onNodeWithText("Next").assertExists() }.isSuccess }
        compose.onNodeWithText("Next").performClick()
        idleUntil { findView(EditText::class.java) { it.id == R.id.login_email } != null }
        findView(EditText::class.java) { it.id == R.id.login_email }!!.setText("ada@example.com")
        findView(EditText::class.java) { it.id == R.id.login_password }!!.setText("secret")
        findView(TextView::class.java) { it.id == R.id.login_action_btn }!!.performClick()
        idleUntil { activity.isFinishing }
        val userAgent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        assertEquals("A1", server.signedInAccount())
        assertTrue(userAgent.isProfileReadyToUse)
    }
}
