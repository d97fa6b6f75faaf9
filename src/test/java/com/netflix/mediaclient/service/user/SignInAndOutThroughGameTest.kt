/*
 * Runs the full game start, with a platform from FreshProcess and the app's MainActivity, against
 * a local GameServer holding one current-member account with a profile, login, handle and player.
 * It signs that member in and out through the headless login and logout broadcasts. Each test then
 * waits on what other parts show afterwards: the social agent's login state and cached
 * action-sheet start, the topics a PushServer records, the game session id, or a popup shown for a
 * pushed invitation. Only the tests that need a PushServer start one, and stop closes it when
 * present.
 */
package com.netflix.mediaclient.service.user

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.notification.SocialNotificationView
import com.quavorio.MainActivity
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import host.Engine
import host.FreshProcess
import host.server.GameServer
import host.server.PushServer
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A member signs in after the game has started with nobody signed in (the SDK's headless login
 * command), and later out: each part that listens to the user agent follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class SignInAndOutThroughGameTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: GameServer
    /**
     * Nullable because only some tests start a push server; each of them stores it here so stop
     * can close it.
     */
    private var push: PushServer? = null
    private lateinit var platform: NetflixPlatform

    @Before
    fun startGame() {
        // Reset before the server and platform are created.
        Engine.reset()
        server = GameServer.startAsEndpoint().apply {
            addAccount("A1", "CURRENT_MEMBER")
            addProfile("A1", "A1", "Ada", "player-1", null, "en")
            addLogin("ada@example.com", "secret", "A1")
            setHandle("A1", "ada#1234")
            addPlayer("A1")
        }
        platform = FreshProcess.start(app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setup also waits for the social UI agent, since the first test reads it straight away.
        idleUntil { platform.isInitialized() && NetflixPlatformProvider.socialUiAgent != null }
    }

    @After
    fun stop() {
        FreshProcess.reset()
        push?.close()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Sends the action with string extras, then waits until the shadow application has recorded a
     * broadcast whose action is the same name plus "_COMPLETE".
     */
    private fun broadcast(action: String, vararg extras: Pair<String, String>) {
        app.sendBroadcast(Intent(action).apply { extras.forEach { putExtra(it.first, it.second) } })
        // The recorded list is scanned while holding its monitor, since other threads may append
        // to it during the scan.
        idleUntil { shadowOf(app).broadcastIntents.let { synchronized(it) { it.any { it.action == action + "_COMPLETE" } } } }
    }

    /**
     * Uses the login registered with addLogin in startGame.
     */
    private fun signIn() = broadcast("com.netflixgames.HEADLESS_LOGIN", "email" to "ada@example.com", "password" to "secret")

    @Test
    fun aMemberWhoSignsInAfterTheStartGetsTheSocialSetUp() {
        // Set before sign-in; the wait below expects the action sheet to start on FRIENDS.
        server.addPrivacySetting("A1", "GAME_PRESENCE", "FRIENDS")
        val social = NetflixPlatformProvider.socialUiAgent!!
        assertFalse(social.isUserLoggedIn)

        signIn()
        idleUntil { social.isUserLoggedIn && social.cachedActionSheetStart() == SocialPresentActionSheetStart.FRIENDS }
    }

    @Test
    fun aLogoutClosesThePushSocketAndEndsTheGameSession() {
        val push = PushServer.startAsEndpoint(server).also { push = it }
        signIn()
        // Sign-in counts as done only when the push server holds topics for A1 and the service
        // registry reports a game session.
        idleUntil { push.topicsOf("A1").isNotEmpty() && platform.getServiceRegistry().gameSessionId() != null }

        broadcast("com.netflixgames.HEADLESS_LOGOUT")
        // Logout must both empty A1's topics and clear the game session id.
        idleUntil { push.topicsOf("A1").isEmpty() && platform.getServiceRegistry().gameSessionId() == null }
    }

    // Bo (player-2), suggested to Ada in an earlier run, invites her while she plays: the realtime
    // event shows the invitation over the game at once.
    @Test
    fun aFriendsInvitationPushedWhileTheGameRunsShowsOverItAndIsAcknowledged() {
        val push = PushServer.startAsEndpoint(server).also { push = it }
        server.addProfile("A2", "B2", "Bo", "player-2", null, "en")
        server.addPlayer("B2")
        // A separate SocialDatabaseManager with a no-op handler writes a SUGGESTED entry for
        // player-2 into the local social database before sign-in, then closes.
        SocialDatabaseManager(app, object : SocialEventHandler {
            override fun onFriendInvitationReceived(profile: Profile) {}
            override fun onPresenceChanged(presenceInfo: PresenceInfo) {}
        }).run {
            val bo = SocialPlayerEntry("player-1", "player-2", "bo#1", null, SocialRelationship.SUGGESTED, SocialNotificationState.NONE, PresenceStatus.OFFLINE, null, null, null, null, emptyList())
            // updateEntry is run on the IO dispatcher and blocks until the entry is written.
            runBlocking(Dispatchers.IO) { updateEntry(bo) }
            close()
        }
        signIn()
        // Waits for the subscription to the invitation topic before anything is published on it.
        idleUntil { "social.invite.received" in push.topicsOf("A1") }

        server.addInvitation("B2", "A1")
        // The payloads name player-1 as the target and player-2 as the inviting player.
        push.publish("social.invite.received", """{"ucid":"player-1"}""", """{"targetPlayerId":"player-1","playerId":"player-2"}""")
        idleUntil { server.acknowledgedAt("A1", "B2") != null }
        // The popup's title is the handle held in the local entry written above.
        assertEquals("bo#1", (shadowOf(app).latestPopupWindow.contentView as SocialNotificationView).title)
        broadcast("com.netflixgames.HEADLESS_LOGOUT") // no signed-in socket outlives the test
    }
}
