/*
 * Checks privacy requests made as P1 against a GameServer that already holds P1 and P2, an
 * "online-visibility" setting at scope FRIENDS, and a block of P2 by P1. A setting update takes a
 * scope from the GraphQL enum imported as Scope, and the server stores that constant's name.
 * Blocks are added and removed by player id. Each test asserts the returned id or error code and
 * then reads the server's state.
 */
package com.netflix.games.social.network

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
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart as Scope
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player's privacy on the server stand-in: a privacy setting's scope, blocking and unblocking a player. */
@RunWith(RobolectricTestRunner::class)
class PlayerPrivacyThroughServerTest {
    private val server = GameServer.startAsEndpoint().apply {
        addPlayer("P1")
        addPlayer("P2")
        addPrivacySetting("P1", "online-visibility", "FRIENDS")
        addBlock("P1", "P2")
    }

    @After
    fun stop() {
        server.close()
        // Clearing the endpoint property keeps the next test from reaching this closed server.
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /** The GraphQL client of a started platform whose signed-in player is P1. */
    private fun client(): GraphQLClient {
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + SignedInUserAgent(context, "P1"), emptyList())
        platform.start()
        // Start completes asynchronously; the main looper is advanced and real time passes until
        // the platform reports it is initialized.
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
    }

    @Test
    fun aKnownSettingTakesTheNewScopeAndAnUnknownOneIsRefused() = runBlocking {
        val client = client()
        // The update returns the setting's id, and the server stores the enum constant's name,
        // "YOU".
        val changed = PrivacySettingUpdateRequest(client, "online-visibility", Scope.YOU).updateSetting()
        assertEquals("online-visibility", changed.data!!.id)
        assertEquals("YOU", server.privacyScope("P1", "online-visibility"))

        // A setting the player does not have is refused with -6301 and a message that names it.
        val refused = PrivacySettingUpdateRequest(client, "read-receipts", Scope.YOU).updateSetting()
        assertEquals(-6301, refused.error!!.code)
        assertEquals("Unknown setting read-receipts", refused.error!!.message)
    }

    @Test
    fun blockingAPlayerIsKeptOnTheServer() = runBlocking {
        // P3 is added only in this test, so the block names a player the server knows.
        server.addPlayer("P3")
        assertEquals("P3", AddBlockRequest(client(), "P3").addBlock().data!!.id)
        assertTrue(server.blocks("P1", "P3"))
    }

    @Test
    fun eachRefusedBlockCarriesItsOwnCode() = runBlocking {
        val client = client()
        // Blocking yourself is refused with -6202.
        assertEquals(-6202, AddBlockRequest(client, "P1").addBlock().error!!.code)
        // P2 is already blocked from the setup, so the request is refused with -6204.
        assertEquals(-6204, AddBlockRequest(client, "P2").addBlock().error!!.code)
        // An id the server does not know is refused with -6205.
        assertEquals(-6205, AddBlockRequest(client, "nobody").addBlock().error!!.code)
    }

    @Test
    fun aBlockedPlayerIsUnblockedOnceAndThenTheBlockIsNotFound() = runBlocking {
        val client = client()
        // Unblocking returns the unblocked player's id and removes the block on the server.
        assertEquals("P2", RemoveBlockRequest(client, "P2").removeBlock().data!!.id)
        assertFalse(server.blocks("P1", "P2"))

        val again = RemoveBlockRequest(client, "P2").removeBlock()
        // The second unblock finds no block and gets -6205, the same code an unknown player gets
        // when blocked.
        assertEquals(-6205, again.error!!.code)
        assertEquals("No block of P2", again.error!!.message)
    }
}
