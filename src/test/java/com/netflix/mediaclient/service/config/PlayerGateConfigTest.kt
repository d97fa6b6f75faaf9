/*
 * Starts a local GameServer as the SDK endpoint and adds an ngpPlayerGateConfig object to the SDK
 * config it serves. It then starts a platform made of SdkConfigAgent and the network agents, and
 * reads the parsed PlayerGateConfig from the config agent. Startup is polled while Robolectric's
 * main looper is moved forward 10 ms at a time, and the @After step closes the server and clears
 * the endpoint property so a later test cannot reach a closed server.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import host.server.GameServer
import java.time.Duration
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player gate's locations, attempts and ages come from the SDK config the server sends. */
@RunWith(RobolectricTestRunner::class)
class PlayerGateConfigTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: GameServer

    @Before
    fun startServer() {
        server = GameServer.startAsEndpoint()
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    @Test
    fun theServersGateConfigSetsWhereAndForWhomTheGateShows() {
        // The config is changed before the platform starts, because the agent fetches it during
        // start.
        server.sdkConfig().add("ngpPlayerGateConfig", JsonObject().apply {
            add("gateLocations", JsonArray().apply { add("SDK_HELP_PAGE"); add("IN_GAME_MENU") })
            addProperty("maximumGateFailures", 3)
            add("playerAgeGate", JsonObject().apply {
                addProperty("minimumAllowedAgeYears", 18)
                addProperty("maximumAllowedAgeYears", 100)
            })
        })
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val clLogger = DefaultClLogger()
        val platform = NetflixPlatform(context, listOf(SdkConfigAgent(context, clLogger)) + networkAgents(context, clLogger), emptyList())
        platform.start()
        // There is no timeout: the loop spins until init finishes, moving the main looper clock
        // forward so its posted tasks run.
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }

        // getAgent returns a nullable value; the agent is in the platform's list, so !! holds
        // here.
        val gate = platform.agentRegistry.getAgent(SdkConfigAgent::class.java)!!.getPlayerGateConfig()

        assertTrue(gate.isLocationEnabled(PlayerGateLocation.SDK_HELP_PAGE))
        // SIGN_IN is not in gateLocations, so the gate is off there.
        assertFalse(gate.isLocationEnabled(PlayerGateLocation.SIGN_IN))
        // maximumGateFailures of 3 becomes 3 remaining attempts for this new agent.
        assertEquals(3, gate.getRemainingAttempts())
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The ages become birth years: for a current year Y the range is Y-100 to Y-18, so the
        // highest allowed age gives the earliest birth year.
        assertEquals((year - 100)..(year - 18), gate.getBirthYearRange())
    }
}
