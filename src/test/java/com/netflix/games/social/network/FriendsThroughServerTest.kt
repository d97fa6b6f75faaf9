/*
 * Drives the friends-related network requests against a local GameServer that is started as the
 * endpoint before each test, holding players P1, P2 and P3. For each acting player, a
 * NetflixPlatform is built and started, and its NetworkAgent's GraphQL client is passed to the
 * request classes. The tests assert on the returned data or error code and on the server's own
 * record of friendships and presence.
 */
package com.netflix.games.social.network

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialRelationship
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The friends list and friend removal through the platform's GraphQL client and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FriendsThroughServerTest {
    private lateinit var server: GameServer

    @Before
    fun start() {
        server = GameServer.startAsEndpoint()
        listOf("P1", "P2", "P3").forEach { server.addPlayer(it) }
    }

    @After
    fun stop() {
        // Closing the server and clearing the endpoint property after each test keeps the next
        // test from reaching this run's endpoint.
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /** The GraphQL client of a started platform whose signed-in player is [profileGuid]. */
    private fun clientOf(profileGuid: String): GraphQLClient {
        val app: Context = ApplicationProvider.getApplicationContext()
        // A minimal platform context: a fixed unique id, no cached id and a fresh Gson.
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        // SignedInUserAgent is added to the standard network agents, so requests are made as
        // profileGuid.
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + SignedInUserAgent(context, profileGuid), emptyList())
        platform.start()
        // Start completes asynchronously. Each turn advances the paused Robolectric main looper by
        // 10 ms and sleeps 10 ms of real time, so main-thread work and work on other threads both
        // progress until the platform reports it is initialized.
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
    }

    // A friend's entry cannot be read yet: the playerFields adapter's id field name is hidden
    // (decoder stand-in), so only the empty list and the error paths are checked here.
    @Test
    fun theFriendsListIsLoadedFromTheServerAndAServerErrorGivesItsMessage() = runBlocking {
        assertEquals(emptyList<SocialPlayerServerEntry>(), FriendsRequest(clientOf("P1"), "P1", "P1", "s1").fetchMetrics().data)

        // P9 was never added to the server, so the request is refused with code -7 and a message
        // that names the player.
        val refused = FriendsRequest(clientOf("P9"), "P9", "P9", "s1").fetchMetrics().error!!
        assertEquals(-7, refused.code)
        assertEquals("Unknown player: P9", refused.message)
    }

    @Test
    fun aRemovedFriendIsGoneOnBothSidesAndCannotBeRemovedAgain() = runBlocking {
        server.addFriends("P1", "P2")
        val p1 = clientOf("P1")
        // The removal is run by P1 naming P2, and it returns the removed player's id.
        assertEquals("P2", SocialOperationRunner(p1, "P2").runOperation().data!!.id)
        // The check is made from P2's side, so removal clears the friendship for both players.
        assertFalse(server.areFriends("P2", "P1"))
        // A second removal finds no friendship and gets -6103.
        assertEquals(-6103, SocialOperationRunner(p1, "P2").runOperation().error!!.code)
    }

    @Test
    fun presenceIsReadPerPlayerAndAnUnknownPlayerGivesItsOwnError() = runBlocking {
        server.setOnline("P2", true)
        // The list holds an unknown id and P2 twice. Results are looked up by player id, so the
        // duplicate yields a single entry.
        val presence = PlayersPresenceRequest(clientOf("P1"), listOf("P2", "P3", "nobody", "P2")).fetchPresence().data!!
        assertEquals(PresenceStatus.ONLINE, presence["P2"]!!.presenceInfo!!.status)
        assertEquals(PresenceStatus.OFFLINE, presence["P3"]!!.presenceInfo!!.status)
        // The unknown player gets its own error inside its entry, while the other players still
        // get presence.
        assertEquals(-8001, presence["nobody"]!!.error!!.code)
    }

    @Test
    fun aHandleNoPlayerHasIsNotFound() = runBlocking {
        server.setHandle("P2", "Bea#0002")
        // P2 holds a handle, so the server does keep handles; a handle that no player holds gives
        // -803.
        assertEquals(-803, PlayerByHandleRequest(clientOf("P1"), "P1", "Nobody#0001").getPlayer().error!!.code)
    }
}
