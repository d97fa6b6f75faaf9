/*
 * Checks how real-time social events for the signed-in profile P1 change a real
 * SocialDatabaseManager. Every database callback to the game's SocialEventHandler is recorded in
 * `heard`. Every refresh request to a fake SocialNrtsApi is recorded in `asked`. Setup runs in a
 * fixed order: initialize the handler with a user agent signed in as P1, the database and the fake
 * API, then store P2 as an outgoing invite. Each test passes JSON payloads to onNrtsEvent and then
 * polls with waitFor until the expected database row or recorded call appears, because the effects
 * are only checked once they show up.
 */
package com.netflix.games.social.ui.nrts

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.mediaclient.service.nrts.topics.NrtsTopicData
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Real-time social events arriving for the signed-in profile update the social database. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class SocialNrtsEventHandlerImplTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * Handler callbacks go here as text such as "presence P4 ONLINE". The list is thread-safe so
     * the polling test thread can read entries that other threads add.
     */
    private val heard = CopyOnWriteArrayList<String>()
    /**
     * The database is built with its own event handler. Only invitations and presence changes that
     * the database passes on appear in `heard`.
     */
    private val db = SocialDatabaseManager(app, object : SocialEventHandler {
        override fun onFriendInvitationReceived(profile: Profile) { heard.add("invitation ${profile.playerId} ${profile.handle}") }
        override fun onPresenceChanged(presenceInfo: PresenceInfo) { heard.add("presence ${presenceInfo.playerId} ${presenceInfo.status}") }
    })
    private val handler = SocialNrtsEventHandlerImpl(app)
    /**
     * Records each SocialNrtsApi call in order, such as "player P2", "invites" or "blocked", so
     * tests can assert exactly which refreshes an event caused.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun start() {
        // The fake API answers every player refresh with an error result. The first test therefore
        // shows that an accepted invitation still stores CONNECTED when the refresh fails.
        val nrts = object : SocialNrtsApi {
            override suspend fun refreshPlayer(playerId: String): NetflixResult<*> {
                asked.add("player $playerId")
                return NetflixResult.withError<Unit>(-7, "offline")
            }
            override suspend fun refreshInvites() { asked.add("invites") }
            override suspend fun refreshBlockedPlayers() { asked.add("blocked") }
        }
        // P1 becomes the current profile's ucid. Events whose targetPlayerId is not P1 are
        // expected to be dropped.
        handler.initialize(signedIn("P1"), db, nrts)
        // Stores P2 as P1's outgoing invite. The database calls suspend, so this blocks on the IO
        // dispatcher until the row is written.
        runBlocking(Dispatchers.IO) { db.updateEntry(entry("P2", SocialRelationship.OUTGOING_INVITE)) }
    }

    @After
    fun stop() {
        // Closes the database after each test so the next test starts with a new manager.
        db.close()
    }

    @Test
    fun anAcceptedInvitationMakesTheInvitedPlayerAFriend() {
        // P2 accepts the invite that P1 sent. The stored OUTGOING_INVITE row for P2 must become
        // CONNECTED.
        handler.onNrtsEvent("social.invite.accepted", event("""{"targetPlayerId":"P1","playerId":"P2"}"""))
        waitFor { relationshipOf("P2") == SocialRelationship.CONNECTED }
        // Exactly one refresh, for P2, is requested, even though that refresh fails.
        assertEquals(listOf("player P2"), asked)
    }

    @Test
    fun eventsForAnotherProfileAreDroppedAndAnUnknownBlockerRefreshesTheBlockedList() {
        // Targets P9, not the signed-in P1, so this event must change nothing and request nothing.
        handler.onNrtsEvent("social.blocked", event("""{"targetPlayerId":"P9","playerId":"P2"}"""))
        // P3 is not in the database, so a block from P3 can only be handled by refreshing the
        // whole blocked list.
        handler.onNrtsEvent("social.blocked", event("""{"targetPlayerId":"P1","playerId":"P3"}"""))
        waitFor { asked.isNotEmpty() }
        // Only "blocked" was requested, so the P9 event caused no refresh of its own.
        assertEquals(listOf("blocked"), asked)
        assertEquals(SocialRelationship.OUTGOING_INVITE, relationshipOf("P2"))
    }

    @Test
    fun aPresenceEventStoresTheStateTimeAndGame() {
        // updatedAt arrives as a number and gameId as a JSON string. They are stored as the Long
        // 1700 and the Int 42.
        handler.onNrtsEvent(
            "social.presence",
            event("""{"targetPlayerId":"P1","playerId":"P2","updatedAt":1700,"presenceState":"ONLINE","gameId":"42"}"""),
        )
        waitFor { stored("P2")?.presence == PresenceStatus.ONLINE }
        assertEquals(1700L, stored("P2")!!.presenceLatestTimestamp)
        assertEquals(42, stored("P2")!!.presenceAppId)
    }

    // What the game's social event handler hears: an invitation from a stored player, and a
    // friend's presence change; a presence change of a player who is no friend is not told.
    @Test
    fun anInvitationAndAFriendsPresenceChangeReachTheEventHandler() {
        // Stores P3 as a suggested player and P4 as a friend, so the three events below cover a
        // non-friend, an inviter and a friend.
        runBlocking(Dispatchers.IO) {
            db.updateEntry(entry("P3", SocialRelationship.SUGGESTED))
            db.updateEntry(entry("P4", SocialRelationship.CONNECTED))
        }
        // P2 is only an outgoing invite, not a friend. Its presence is stored but must not reach
        // the event handler.
        handler.onNrtsEvent("social.presence", event("""{"targetPlayerId":"P1","playerId":"P2","presenceState":"ONLINE"}"""))
        handler.onNrtsEvent("social.invite.received", event("""{"targetPlayerId":"P1","playerId":"P3"}"""))
        handler.onNrtsEvent("social.presence", event("""{"targetPlayerId":"P1","playerId":"P4","presenceState":"ONLINE"}"""))
        // Waits for both handler calls and for P2's stored presence, so the assertion runs only
        // after all three events have taken effect.
        waitFor { heard.size == 2 && stored("P2")?.presence == PresenceStatus.ONLINE }
        // Compared as a set because the test does not fix the order of the two handler calls.
        assertEquals(setOf("invitation P3 handle-P3", "presence P4 ONLINE"), heard.toSet())
    }

    /**
     * Reads the row owned by P1 for the given ucid, blocking on the IO dispatcher. It returns null
     * when no row exists.
     */
    private fun stored(ucid: String): SocialPlayerEntry? = runBlocking(Dispatchers.IO) { db.getSocialPlayerEntry("P1", ucid) }

    private fun relationshipOf(ucid: String) = stored(ucid)?.relationship

    /**
     * Polls the condition every 10 ms. It throws IllegalStateException("timed out") if the
     * condition is still false after 5 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * Wraps the JSON text as the payload of an NrtsTopicData event, the form onNrtsEvent receives.
     */
    private fun event(json: String) = NrtsTopicData.Event(NrtsTopicData.Payload(json))

    /**
     * Builds a row owned by P1 with handle "handle-<ucid>", no notification state and OFFLINE
     * presence, and with the remaining optional fields null or empty.
     */
    private fun entry(ucid: String, relationship: SocialRelationship) = SocialPlayerEntry(
        "P1", ucid, "handle-$ucid", null, relationship, SocialNotificationState.NONE,
        PresenceStatus.OFFLINE, null, null, null, null, emptyList(),
    )

    /** A user agent whose current profile has the player id [ucid]. */
    private fun signedIn(ucid: String): UserAgent {
        // The proxy answers only getUcid. Every other UserProfile method returns null, and if such
        // a method has a primitive return type, calling it throws NullPointerException.
        val profile = Proxy.newProxyInstance(UserProfile::class.java.classLoader, arrayOf(UserProfile::class.java)) { _, method, _ ->
            if (method.name == "getUcid") ucid else null
        } as UserProfile
        // The agent proxy likewise answers only getCurrentProfile and returns null for everything
        // else.
        return Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            if (method.name == "getCurrentProfile") profile else null
        } as UserAgent
    }
}
