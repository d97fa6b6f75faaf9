/*
 * Drives ProfileSwitchRequest against a GameServer seeded with two profiles, one open and one with
 * a PIN, and checks the status and profile data each switch returns. The @Before starts the server
 * first. It then builds and starts the platform and pumps the main looper until the platform
 * reports initialized, so the GraphQL client taken from its NetworkAgent is usable before any test
 * runs. @After closes the server and clears its endpoint property so nothing carries into the next
 * test.
 */
package com.netflix.mediaclient.service.user.d

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile switch request goes through the platform's GraphQL client to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileSwitchThroughServerTest {
    private lateinit var server: GameServer
    private lateinit var graphQl: GraphQLClient

    @Before
    fun start() {
        // P1 has null in the third slot and P2 has "1234", which the tests use as P2's PIN.
        server = GameServer.startAsEndpoint().apply {
            addProfile("P1", "player-1", null, "en")
            addProfile("P2", "player-2", "1234", "fr")
        }
        val app: Context = ApplicationProvider.getApplicationContext()
        // A minimal client context: unique id fixed at 1, no cached id, and a new Gson on every
        // call.
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()), emptyList())
        platform.start()
        // Under Robolectric the main looper runs only when its clock is advanced, so each pass
        // idles it 10 ms and also sleeps 10 ms of real time for work on other threads. The loop
        // has no timeout, so a platform that never initializes hangs the test.
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // The !! makes setup fail at once if the platform registered no NetworkAgent.
        graphQl = platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
    }

    @After
    fun stop() {
        server.close()
        // Cleared after the server is closed so no endpoint setting is left for the next test's
        // start.
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    @Test
    fun aSwitchToAProfileHandsBackItsPlayerAndAFreshToken() = runBlocking {
        // switchProfile suspends, and runBlocking holds the test thread until it returns.
        val result = ProfileSwitchRequest("P1", null, graphQl).switchProfile()

        assertTrue(result.status.isSucceeded)
        assertEquals("P1", result.profileInfo!!.gamerProfileId)
        assertEquals("player-1", result.profileInfo!!.playerId)
        assertTrue(result.profileInfo!!.accessToken.isNotEmpty())
    }

    @Test
    fun aLockedProfileNeedsItsPinAndAnUnknownProfileFails() = runBlocking {
        // Four switches run in order on one server. P2 needs "1234": a missing or wrong PIN both
        // give the authentication error with no profile info. P9 was never added and fails with a
        // different code, MSL_SWITCH_PROFILE_FAILED.
        val noPin = ProfileSwitchRequest("P2", null, graphQl).switchProfile()
        val wrongPin = ProfileSwitchRequest("P2", "0000", graphQl).switchProfile()
        val rightPin = ProfileSwitchRequest("P2", "1234", graphQl).switchProfile()
        val unknown = ProfileSwitchRequest("P9", null, graphQl).switchProfile()

        assertEquals(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR, noPin.status.statusCode)
        assertNull(noPin.profileInfo)
        assertEquals(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR, wrongPin.status.statusCode)
        assertEquals("player-2", rightPin.profileInfo!!.playerId)
        assertEquals(StatusCode.MSL_SWITCH_PROFILE_FAILED, unknown.status.statusCode)
    }
}
