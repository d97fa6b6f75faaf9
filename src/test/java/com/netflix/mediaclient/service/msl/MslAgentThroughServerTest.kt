/*
 * Starts a local GameServer with player P1 and a platform made of the network agents and a
 * SignedInUserAgent for "P1". It then sends a GraphQL query through the network agent's client
 * without naming a profile. After checking that the MSL agent is ready and knows P1, it expects
 * the same empty slot list and no result code that a request from a known player gets.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery
import com.netflix.nfgsdk.internal.graphql.impl.resultCode
import host.SignedInUserAgent
import host.server.GameServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The platform's MSL agent readies every MSL request: a request that names no
 * profile goes as the signed-in player's current profile.
 */
@RunWith(RobolectricTestRunner::class)
class MslAgentThroughServerTest {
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
    fun aRequestWithoutAProfileGoesAsTheCurrentProfile() = runBlocking {
        // P1 is registered with the server before the platform starts.
        server.addPlayer("P1")
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        // SignedInUserAgent comes last in the list; the platform orders agents by their
        // dependencies, not by their place in the list.
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + SignedInUserAgent(context, "P1"), emptyList())
        platform.start()
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // getAgent returns a nullable value; the MSL agent is among the network agents, so !!
        // holds.
        val msl = platform.agentRegistry.getAgent(MslAgent::class.java)!!
        assertTrue(msl.isReady)
        assertTrue(msl.isUserKnown("P1"))

        val client = platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
        // The profile argument is null. The server answers as for a known player only if the MSL
        // agent fills in P1 as the current profile.
        val answer = client.executeQuery(GetSlotIdsQuery(), null, null)
        assertEquals(null, answer.resultCode())
        assertEquals(emptyList<GetSlotIdsQuery.NgpProgress_slot>(), answer.dataOrThrow().ngpProgress_slots)
    }
}
