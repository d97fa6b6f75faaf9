/*
 * Runs the parental gate end to end under Robolectric and Compose. The server's config turns the
 * gate on at chosen locations, and the platform starts with that config stored. The gate activity
 * is launched through its entry points in an undispatched GlobalScope coroutine, so the activity
 * start is recorded before the test builds the activity from that intent. The birth year is typed
 * on the number pad by test tag, and once the activity finishes the test reads the Deferred:
 * Passed for an adult's year, Failed after the allowed failures. FreshProcess.reset around every
 * test clears stored state.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.menu.MenuActivity
import host.server.GameServer
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The game's parental gate modal, as SdkUiImpl.showParentalGate starts it: the gate's activity over
 * the game, the birth year typed on its pad, and the result the game gets back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1200dp")
class ParentalGateModalTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: GameServer
    /**
     * This is the current calendar year, so a birth year typed as year minus N gives an age of
     * about N on any date.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    @Before
    fun start() {
        server = GameServer.startAsEndpoint()
        host.FreshProcess.reset()
    }

    @After
    fun stop() {
        host.FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun idleUntil(done: () -> Boolean) {
        // Each pass advances the looper clock 10 ms and sleeps 10 ms of real time; there is no
        // time limit.
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * A small client context over the test application, with fixed values for the ids and a new
     * Gson on every call.
     */
    private fun appContext() = object : PlatformClientContext {
        override fun getContext(): Context = app
        override fun getUniqueId(): Long = 1
        override fun getPackageName(): String = app.packageName
        override fun getCachedId(): Int? = null
        override fun getGson(): Gson = Gson()
    }

    /** The platform starts with the server's config, whose gate shows for [locations]. */
    private fun platformWithGateAt(vararg locations: String) {
        // The gate has the same shape as in the sign-in test: at most 2 failures and ages 18 to
        // 100, at the given locations only.
        server.sdkConfig().add("ngpPlayerGateConfig", JsonObject().apply {
            add("gateLocations", JsonArray().apply { locations.forEach { add(it) } })
            addProperty("maximumGateFailures", 2)
            add("playerAgeGate", JsonObject().apply {
                addProperty("minimumAllowedAgeYears", 18)
                addProperty("maximumAllowedAgeYears", 100)
            })
        })
        // An earlier run fetched and stored it: the config agent reads the stored config at start.
        val earlier = NetflixPlatform(appContext(), listOf(SdkConfigAgent(appContext(), DefaultClLogger())) + networkAgents(appContext(), DefaultClLogger()), emptyList())
        earlier.start()
        idleUntil { earlier.isInitialized() }
        // The full platform then starts and reads the stored config that contains the gate.
        val platform = NetflixPlatformInitializer().create(app)
        platform.start()
        idleUntil { platform.isInitialized() }
    }

    /** As SdkUiImpl.showParentalGate calls it (there for the location API_INITIATED), from the application's context. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun showParentalGate(location: PlayerGateLocation): Deferred<ParentalGateResult> =
        GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            PlayerGateDialogActivity.showParentalGateAndWaitForResult(
                app, location, NetflixActivitySessionKeyGenerator.generate("showParentalGate"), true
            )
        }

    private fun openStartedGate() =
        Robolectric.buildActivity(PlayerGateDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun typeOnPad(birthYear: Int) {
        // Each digit is tapped by its key tag; for example, 1986 taps keys 1, 9, 8 and 6.
        birthYear.toString().forEach { compose.onNodeWithTag("number_pad_key_$it").performClick() }
        compose.waitForIdle()
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun anAdultsBirthYearPassesTheMenusGateAndOpensTheMenuSettings() {
        platformWithGateAt("IN_GAME_MENU")
        val shown = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            // On a pass the menu activity is started next, as the final assertion checks through
            // the application's started intents.
            PlayerGateDialogActivity.showIfConfigured(app, PlayerGateLocation.IN_GAME_MENU, true, "menuGate")
        }
        val gate = openStartedGate()

        typeOnPad(year - 40)
        idleUntil { gate.get().isFinishing }
        gate.pause().stop().destroy()
        assertTrue(shown.isCompleted)
        assertEquals(MenuActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGateRecreatedByARotationStillAnswersTheGame() {
        platformWithGateAt("IN_GAME_MENU")
        val result = showParentalGate(PlayerGateLocation.IN_GAME_MENU)
        // recreate rebuilds the activity as a rotation would; the pending Deferred must still get
        // the new instance's answer.
        val gate = openStartedGate().recreate()
        shadowOf(Looper.getMainLooper()).idle()

        typeOnPad(year - 40)
        idleUntil { gate.get().isFinishing }
        gate.pause().stop().destroy()
        assertEquals(ParentalGateResult.Passed, result.getCompleted())
    }

    @Test
    fun runningOutOfAttemptsFailsTheGate() {
        platformWithGateAt("IN_GAME_MENU")
        val result = showParentalGate(PlayerGateLocation.IN_GAME_MENU)
        val gate = openStartedGate()

        // Age 5 is below the minimum of 18, so this first failure leaves the gate open. The second
        // failure, at age 6, reaches maximumGateFailures of 2 and finishes it.
        typeOnPad(year - 5)
        assertFalse(gate.get().isFinishing)
        typeOnPad(year - 6)
        idleUntil { gate.get().isFinishing }
        gate.pause().stop().destroy()
        assertEquals(ParentalGateResult.Failed, result.getCompleted())
        // A failed gate starts no other activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
