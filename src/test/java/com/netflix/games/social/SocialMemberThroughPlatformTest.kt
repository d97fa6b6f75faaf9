/*
 * Starts the platform through SignedInPlatform as the member player-1 and checks that social calls
 * work against that member's server profile. The tests cover the friends list, the sent
 * invitations, presence for a friend playing the same game, and a stored invitation shown as a
 * popup over MainActivity and acknowledged on the server. Each test instance builds its server
 * with P2 as a second member, a handle for P2 and all three social features enabled in the SDK
 * config. Some tests seed the social database before start() through a separate
 * SocialDatabaseManager that is closed afterwards.
 */
package com.netflix.games.social

import android.os.Looper
import com.google.gson.JsonObject
import com.netflix.cl.Logger
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.discovery.SignedInPlatform
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.notification.SocialNotificationView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.quavorio.MainActivity
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The social features for a member whose player id (player-1) is not its profile guid (P1), from
 * the platform's start; player-2 (profile P2) is another member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class SocialMemberThroughPlatformTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * P2 is added both as a profile and as a player and gets the handle "handle-P2".
     */
    private val server = SignedInPlatform.serverWithGames().apply {
        addPlayer("P1")
        addProfile("P2", "player-2", null, "en")
        addPlayer("P2")
        setHandle("P2", "handle-P2")
        // Enables blocking, friends and reporting in the config the server hands out.
        val flags = sdkConfig().getAsJsonObject("ngpSocialFeatureFlags")
        listOf("blocking", "friends", "reporting").forEach { flags.add(it, JsonObject().apply { addProperty("enabled", true) }) }
    }

    @After
    fun stop() {
        SignedInPlatform.resetProvider()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Returns the platform once NetflixGames can hand out socialApi without throwing.
     */
    private fun start() = SignedInPlatform.start("player-1").also { SignedInPlatform.idleUntil { runCatching { NetflixGames.getInstance().socialApi }.isSuccess } }

    private fun <T> result(call: (Callback<T>) -> Unit): NetflixResult<T> {
        var got: NetflixResult<T>? = null
        call(Callback { got = it })
        // Waits through SignedInPlatform's idle loop until the callback has stored a result.
        SignedInPlatform.idleUntil { got != null }
        return got!!
    }

    /** Stores [entry] in the social database, as an earlier run left it. */
    private fun stored(entry: SocialPlayerEntry) = SocialDatabaseManager(app, object : SocialEventHandler {
        override fun onFriendInvitationReceived(profile: Profile) {}
        override fun onPresenceChanged(presenceInfo: PresenceInfo) {}
    }).run {
        // updateEntry runs on the IO dispatcher, and the manager is closed so it does not keep the
        // database open while the platform uses it.
        runBlocking(Dispatchers.IO) { updateEntry(entry) }
        close()
    }

    /**
     * Entries belong to "player-1" and name the other player by ucid, with the handle
     * "handle-<ucid>", an offline status, null optional fields and an empty list.
     */
    private fun entry(ucid: String, relationship: SocialRelationship, state: SocialNotificationState) = SocialPlayerEntry(
        "player-1", ucid, "handle-$ucid", null, relationship, state, PresenceStatus.OFFLINE, null, null, null, null, emptyList(),
    )

    @Test
    fun theFriendsListIsAskedForTheMembersProfile() {
        start()
        assertEquals(emptyList<Profile>(), result(NetflixGames.getInstance().socialApi::getFriends).data)
    }

    // An invitation stored earlier that the server no longer lists is not among the sent ones.
    @Test
    fun theSentInvitationsAreTheServersList() {
        // Seeds an outgoing invitation to player-3, a player the server does not know.
        stored(entry("player-3", SocialRelationship.OUTGOING_INVITE, SocialNotificationState.NONE))
        start()
        // socialUiAgent can appear later than socialApi, so it is waited for separately.
        SignedInPlatform.idleUntil { NetflixPlatformProvider.socialUiAgent != null }
        val sent = runBlocking { NetflixPlatformProvider.socialUiAgent!!.getSentRequests() }
        // The seeded row is not reported, since the result follows what the server lists.
        assertEquals(emptyList<Any>(), sent.data)
    }

    @Test
    fun aFriendPlayingTheSameGameIsOnlineInIt() {
        // P2 is online, and P2 and P1 are both set to the same playing value, so P2 shows as
        // playing.
        server.setOnline("P2", true)
        server.setPlaying("P2", 1)
        server.setPlaying("P1", 1)
        start()
        // Presence is asked for by player id and answered under that same key.
        val presence = result<Map<String, PresenceInfoResult>> { NetflixGames.getInstance().socialApi.getPresenceInfo(listOf("player-2"), it) }.data!!
        assertEquals(PresenceStatus.ONLINE, presence["player-2"]!!.presenceInfo!!.status)
        assertEquals(true, presence["player-2"]!!.presenceInfo!!.isPlaying)
    }

    // An invitation that arrived and was not shown yet shows over the game once the platform starts.
    @Test
    fun aFriendsInvitationShowsOverTheGameAndIsAcknowledged() {
        server.addInvitation("P2", "P1")
        // Seeds an incoming invitation not yet acknowledged, matching the server's invitation from
        // P2 to P1.
        stored(entry("player-2", SocialRelationship.INCOMING_INVITE, SocialNotificationState.UNACKNOWLEDGED))
        // Counts the log records already present, so only events after start are inspected.
        val records = Logger.INSTANCE.sink.records().size
        start()
        val game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the server records P1's acknowledgement of P2's invitation.
        SignedInPlatform.idleUntil { server.acknowledgedAt("P1", "P2") != null }

        // The popup's title is the stored handle "handle-player-2", not the server's "handle-P2",
        // so the stored row is what shows.
        assertEquals("handle-player-2", (shadowOf(game.application).latestPopupWindow.contentView as SocialNotificationView).title)
        val presented = Logger.INSTANCE.sink.records().drop(records).map { it.getJSONObject("event") }
        // Among the new events, exactly one carries associatedGameData, and its view is
        // "incomingFriendRequest".
        assertEquals(listOf("incomingFriendRequest"), presented.filter { it.has("associatedGameData") }.map { it.getString("view") })
    }
}
