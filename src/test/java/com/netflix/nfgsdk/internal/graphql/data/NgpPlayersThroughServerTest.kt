/*
 * Runs the ngpPlayers query end to end under Robolectric. Before each test a GameServer is started
 * through startAsEndpoint and gets player P1. The client helper builds a NetflixPlatform, starts
 * it, idles the main looper until it reports initialized, and then takes the GraphQL client from
 * its NetworkAgent. After each test the server is closed and the ENDPOINT_SETTING system property
 * is cleared. Calls must come in order: server, then client, then query.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import host.server.GameServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ngpPlayers query (players by id) through the platform's client to the game server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NgpPlayersThroughServerTest {
    /**
     * The server is lateinit, so it is valid only after startServer has run.
     */
    private lateinit var server: GameServer

    @Before
    fun startServer() {
        server = GameServer.startAsEndpoint()
        server.addPlayer("P1")
    }

    @After
    fun stopServer() {
        server.close()
        // Clears the system property named by ENDPOINT_SETTING so that it does not carry over into
        // later tests in the same JVM.
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun client(): GraphQLClient {
        val app: Context = ApplicationProvider.getApplicationContext()
        // The context uses fixed values: unique id 1, no cached id, and a fresh Gson.
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()), emptyList())
        platform.start()
        // The main looper is idled by hand in 10 ms steps with a real sleep between them. The loop
        // has no timeout, so a platform that never initializes hangs the test.
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // The !! fails the test if no NetworkAgent is registered.
        return platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
    }

    /** An id the server does not know comes back as the not-found member, with its id and text. */
    @Test
    fun anUnknownIdIsReadAsNotFound() = runBlocking {
        // ProcFileReader is given one id that was never added to the server, so a single not-found
        // result is expected.
        val answer = client().executeQuery(ProcFileReader(listOf("nobody")), "P1", null).dataOrThrow()
        val result = answer.ngpPlayers!!.single()
        // The typename comes back as NGPPlayerNotFoundError, so the player member is null and the
        // not-found member is filled.
        assertEquals("NGPPlayerNotFoundError", result.__typename)
        assertNull(result.ngpPlayer)
        assertEquals("nobody", result.notFoundError!!.playerId)
        // The error's text is read through metrics.value, which must be non-null here.
        assertEquals("No player nobody", result.notFoundError!!.metrics!!.value)
    }
}
