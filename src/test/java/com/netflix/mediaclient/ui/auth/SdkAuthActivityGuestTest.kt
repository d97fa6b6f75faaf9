/*
 * Runs the guest flow end to end. Setup serves a config whose entitlements list enables GUEST,
 * then restarts the platform until SdkConfigAgent reports guest mode. playAsGuest requests player
 * access, opens the welcome the request started, taps "Play as guest" and waits for the access
 * answer. Tests then inspect the server's signed-in account, the UserAgent and the state of the
 * access checker. idleUntil steps the main looper one task at a time with a 20 s real-time limit;
 * native graphics mode makes views draw for real.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.CheckAccessResult
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.access.PlayerAccessState
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.sign_up.SignUpInfoActivity
import host.server.GameServer
import host.tap
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
        // One entry under ngpFeatureEntitlements.entitlements, with namespace GUEST and enabled
        // set to true.
        server.sdkConfig().add("ngpFeatureEntitlements", JsonObject().apply { add("entitlements", JsonArray().apply { add(entitlement) }) })
        // Process-wide state is reset before the first platform start, so nothing from an earlier
        // test is read.
        host.FreshProcess.reset()
        // The fetched config takes effect at a later start (the store keeps its first read).
        idleUntil {
            // Each attempt creates and starts a new platform and waits for it to initialize; the
            // outer loop ends at the first platform whose config agent has guest mode on, and that
            // platform stays in the field.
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
        // After 20 s of real time, check throws IllegalStateException("timed out") instead of
        // hanging.
        val end = System.currentTimeMillis() + 20_000
        val looper = shadowOf(Looper.getMainLooper())
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // When the looper is idle, a real 10 ms sleep lets background threads post their
            // results and 10 ms of fake time fires delayed tasks; otherwise exactly one task runs,
            // so done is tested again between tasks.
            if (looper.isIdle) {
                Thread.sleep(10)
                looper.idleFor(Duration.ofMillis(10))
            } else {
                looper.runOneTask()
            }
        }
    }

    /**
     * The game asks for player access; the player plays as a guest on the welcome the request
     * opens. The request answers with what the guest has once the flow ends.
     */
    private fun playAsGuest(): NetflixResult<PlayerAccessInfo> {
        var access: NetflixResult<PlayerAccessInfo>? = null
        // The callback fills access; it is read only after the flow below has ended.
        NetflixGames.instance.accessApi.requestPlayerAccess { access = it }
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the capture into intent happens
        // inside the poll and is kept.
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val welcome = Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup()
        // tap is retried until it reports that it found and clicked the text.
        idleUntil { tap("Play as guest") }
        idleUntil { welcome.get().isFinishing }
        welcome.pause().stop().destroy()
        idleUntil { access != null }
        return access!!
    }

    @Test
    fun thePlayerPlaysAsAGuest() {
        val access = playAsGuest()
        val guest = server.signedInAccount()
        // The account id is passed as the message so that a failure shows the actual value.
        assertTrue(guest, guest.startsWith("guest-"))
        val userAgent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        assertEquals(guest, userAgent.accountGuid)
        assertEquals(UserType.GUEST, userAgent.userType)
        // The guest's profile is the current one and the game has its player.
        assertEquals(PlayerAccessInfo("$guest-player", MembershipStatus.GUEST), access.data)
        // The served config entitles guests: the access check grants it (OK); the profile has no
        // handle yet, so the profiles gate follows.
        assertEquals(StatusCode.OK, checked(PlayerAccessState.SHOW_PROFILE_GATE).status.statusCode)
    }

    /** The player access service's last check, once it is in [state]. */
    private fun checked(state: PlayerAccessState): CheckAccessResult {
        // The cast to AccessClientImpl reaches the checker, whose result flow's first() reads the
        // latest check.
        val service = (NetflixGames.instance.accessApi as AccessClientImpl).playerAccessChecker()
        // Each poll blocks briefly on first() and compares the state; the result is read once more
        // to return it.
        idleUntil { runBlocking { service.observeCheckAccessResult().first() }.state == state }
        return runBlocking { service.observeCheckAccessResult().first() }
    }

    @Test
    fun aGuestIsToldToSignUpWhileTheServedConfigGivesGuestsNoEntitlement() {
        // The test's own call: the config the server serves no longer entitles guests (the SDK's
        // stored config still offers guest mode).
        server.sdkConfig().add("ngpFeatureEntitlements", JsonObject().apply { add("entitlements", JsonArray()) })
        playAsGuest()
        // The game asks again: the check's NEEDS_SIGNUP shows how to sign up.
        checked(PlayerAccessState.SHOW_COPY_LINK)
        // Clearing the queue makes the next started activity the one opened by the second request,
        // not one left over from the first flow.
        shadowOf(app).clearNextStartedActivities()
        NetflixGames.instance.accessApi.requestPlayerAccess {}
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        // The upsell extra carries "IN_GAME".
        assertEquals("IN_GAME", intent!!.getStringExtra(SdkAuthActivity.EXTRA_UPSELL_SIGN_UP))
        Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup()
        // The upsell activity must go on to start SignUpInfoActivity; the poll compares class
        // names until it appears.
        idleUntil { shadowOf(app).nextStartedActivity?.component?.className == SignUpInfoActivity::class.java.name }
    }

    // The welcome asks the game server for the games logo and shows the image it names.
    @Test
    fun theWelcomeShowsTheGamesLogo() {
        // Opens the welcome directly, without an access request; the test passes once the server
        // reports that the logo image was fetched.
        SdkAuthActivity.startSdkAuthActivity(app, NetflixActivitySessionKeyGenerator.generate("loginPasswordUI"))
        Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idleUntil { server.logoServed() }
    }
}
