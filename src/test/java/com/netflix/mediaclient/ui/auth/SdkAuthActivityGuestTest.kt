package com.netflix.mediaclient.ui.auth

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import host.server.GameServer
import host.tap
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The guest-mode welcome, where the SDK config entitles guest mode: the sign-in the SDK UI starts
 * opens it, and the player plays as a guest through the user agent to the game server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SdkAuthActivityGuestTest {
    private lateinit var server: GameServer
    private lateinit var platform: NetflixPlatform
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = GameServer.startAsEndpoint()
        val entitlement = JsonObject().apply {
            addProperty("namespace", "GUEST")
            addProperty("enabled", true)
        }
        server.sdkConfig().add("ngpFeatureEntitlements", JsonObject().apply { add("entitlements", JsonArray().apply { add(entitlement) }) })
        host.FreshProcess.reset()
        SdkLastSignupFlowState::class.java.getDeclaredField("lastSignupFlowState").apply { isAccessible = true }
            .set(SdkLastSignupFlowState, null)
        // The fetched config takes effect at a later start (the store keeps its first read).
        idleUntil {
            platform = NetflixPlatformInitializer().create(app)
            platform.start()
            idleUntil { platform.isInitialized() }
            platform.agentRegistry.getAgent(SdkConfigAgent::class.java)!!.isGuestModeEnabled
        }
    }

    @After
    fun stop() {
        host.FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /** Runs the main looper a task at a time (a spinning progress indicator never lets it idle). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        val looper = shadowOf(Looper.getMainLooper())
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            if (looper.isIdle) {
                Thread.sleep(10)
                looper.idleFor(Duration.ofMillis(10))
            } else {
                looper.runOneTask()
            }
        }
    }

    @Test
    fun thePlayerPlaysAsAGuest() {
        SdkAuthActivity.startSdkAuthActivity(app, NetflixActivitySessionKeyGenerator.generate("loginPasswordUI"))
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().get()
        idleUntil { tap("Play as guest") }
        idleUntil { activity.isFinishing }
        val guest = server.signedInAccount()
        assertTrue(guest, guest.startsWith("guest-"))
        val userAgent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        assertEquals(guest, userAgent.accountGuid)
        // A guest is no member: the access check still refuses it.
        assertEquals(UserType.GUEST, userAgent.userType)
    }

    // The welcome asks the game server for the games logo and shows the image it names.
    @Test
    fun theWelcomeShowsTheGamesLogo() {
        SdkAuthActivity.startSdkAuthActivity(app, NetflixActivitySessionKeyGenerator.generate("loginPasswordUI"))
        Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idleUntil { server.logoServed() }
    }
}
