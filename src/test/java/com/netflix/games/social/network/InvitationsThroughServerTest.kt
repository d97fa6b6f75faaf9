/*
 * Drives the invitation requests against a local GameServer started before each test with players
 * P1, P2 and P3, with each client signed in as the player who acts. SendEventRequest invites the
 * named player. When run by the invited player naming the inviter, OperationRunner rejects the
 * invitation and FriendIdRequest accepts it. SocialInvitations and AcknowledgeRequest acknowledge
 * received invitations. Each test checks both the request's result and the server's record of
 * pending invitations, friendships and acknowledgements.
 */
package com.netflix.games.social.network

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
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
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Friendship invitations sent, acknowledged and rejected through the platform's GraphQL client and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class InvitationsThroughServerTest {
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
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        // SignedInUserAgent makes profileGuid the player on whose behalf every request from this
        // client is made.
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + SignedInUserAgent(context, profileGuid), emptyList())
        platform.start()
        // Start completes asynchronously. The loop advances the paused main looper and also sleeps
        // real time, so both main-thread and background work can finish.
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
    }

    @Test
    fun anInvitationIsKeptUntilTheInvitedPlayerRejectsIt() = runBlocking {
        // P1's client invites P2, and the result's id is the invited player.
        val sent = SendEventRequest(clientOf("P1"), "P2").sendEvent()
        assertEquals("P2", sent.data!!.id)
        assertEquals(setOf("P2"), server.invitationsSentBy("P1"))

        // The rejection is run by P2, the invited player, naming the inviter P1; afterwards P1 has
        // no pending invitation left.
        val rejected = OperationRunner(clientOf("P2"), "P1").runOperation()
        assertEquals("P1", rejected.data!!.id)
        assertEquals(emptySet<String>(), server.invitationsSentBy("P1"))
    }

    // FriendIdRequest is the accept-invitation request: an accepted invitation makes the two
    // players friends; accepting it again finds no invitation.
    @Test
    fun anAcceptedInvitationMakesFriendsAndCannotBeAcceptedTwice() = runBlocking {
        SendEventRequest(clientOf("P1"), "P2").sendEvent()
        val p2 = clientOf("P2")
        // Run by P2 naming the inviter, the accept returns P1's id.
        assertEquals("P1", FriendIdRequest(p2, "P1").getFriendId().data!!.id)
        assertTrue(server.areFriends("P2", "P1"))
        // The accept used up the invitation, so accepting a second time gets -6101.
        assertEquals(-6101, FriendIdRequest(p2, "P1").getFriendId().error!!.code)
    }

    @Test
    fun eachRefusedInvitationCarriesItsOwnCode() = runBlocking {
        server.addFriends("P1", "P3")
        val p1 = clientOf("P1")
        SendEventRequest(p1, "P2").sendEvent()
        // A second invitation to the same player is refused with -6101, the same code a missing
        // invitation gets.
        assertEquals(-6101, SendEventRequest(p1, "P2").sendEvent().error!!.code)
        // P3 is already P1's friend from the setup above, so the invitation is refused with -6102.
        assertEquals(-6102, SendEventRequest(p1, "P3").sendEvent().error!!.code)
        // An id the server does not know is refused with -6104.
        assertEquals(-6104, SendEventRequest(p1, "nobody").sendEvent().error!!.code)
        // Rejecting an invitation that was never sent: the not-found error.
        assertEquals(-6101, OperationRunner(clientOf("P3"), "P1").runOperation().error!!.code)
    }

    @Test
    fun aReceivedInvitationIsAcknowledgedAndAFriendshipThatIsNotThereIsNot() = runBlocking {
        SendEventRequest(clientOf("P1"), "P2").sendEvent()
        val p2 = clientOf("P2")
        // The entry as P2 stores it: profile P2, the inviter P1 as ucid, and an INCOMING_INVITE
        // relationship.
        val inviter = listOf(entry("P2", "P1", SocialRelationship.INCOMING_INVITE))
        // On success, the acknowledged entries come back as the data, equal to the list passed in.
        assertEquals(inviter, SocialInvitations(p2, inviter).acknowledgeInvitations().data)
        assertNotNull(server.acknowledgedAt("P2", "P1"))

        // Acknowledging the same invitation again is refused with -1 and a message naming the
        // inviter.
        val refused = AcknowledgeRequest(p2, inviter).acknowledge()
        assertEquals(-1, refused.error!!.code)
        assertEquals("Nothing to acknowledge from P1", refused.error!!.message)
        // P3 never invited P2, so the server holds no acknowledgement for that pair.
        assertNull(server.acknowledgedAt("P2", "P3"))
    }

    /**
     * Only profile, ucid and relationship vary; every entry is UNACKNOWLEDGED and OFFLINE, with no
     * evidence.
     */
    private fun entry(profile: String, ucid: String, relationship: SocialRelationship) = SocialPlayerEntry(
        profile, ucid, null, null, relationship, SocialNotificationState.UNACKNOWLEDGED,
        PresenceStatus.OFFLINE, null, null, null, null, emptyList(),
    )
}
