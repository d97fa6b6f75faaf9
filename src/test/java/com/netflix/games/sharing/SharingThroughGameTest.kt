/*
 * Drives the sharing API through the game's own MainActivity in a freshly started process: a local
 * GameServer, FreshProcess starting the platform, the activity set up, and the main looper pumped
 * until the platform is initialized. In one test a player signs in through the headless login
 * broadcast, and showShareModal must then start ShareActivity with message, URL and transaction id
 * extras. In the other nobody is signed in: the test waits for a new share end record in the
 * logger sink and expects no activity to have started. Teardown resets the process and closes the
 * server.
 */
package com.netflix.games.sharing

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.ui.sharing.ShareActivity
import com.quavorio.MainActivity
import host.FreshProcess
import host.server.GameServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The game's sharing API (NetflixGames) opening the share sheet through the SDK's screens. */
@RunWith(RobolectricTestRunner::class)
class SharingThroughGameTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: GameServer

    @Before
    fun startGame() {
        server = GameServer.startAsEndpoint()
        val platform = FreshProcess.start(app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { platform.isInitialized() }
        // Drops the activities started during setup, so nextStartedActivity sees only the share
        // sheet.
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun stop() {
        FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Pumps the main looper in 10 ms steps until done() is true, and fails with "timed out" after
     * 20 s.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Turns the logger sink's records into strings and keeps those that contain the given event
     * name.
     */
    private fun shareRecords(type: String) = Logger.INSTANCE.sink.records().map { it.toString() }.filter { it.contains(type) }

    @Test
    fun aSignedInPlayersShareOpensTheShareSheetOverTheGame() {
        // Seeds an account, a profile on it and a login for it; the broadcast below signs in with
        // those credentials.
        server.addAccount("A1", "CURRENT_MEMBER")
        server.addProfile("A1", "A1", "Ada", "player-1", null, "en-GB")
        server.addLogin("ada@example.com", "secret", "A1")
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("email", "ada@example.com").putExtra("password", "secret"))
        // Robolectric keeps sent broadcasts in a shared list, so the scan runs under its lock
        // while other threads may add to it.
        idleUntil { shadowOf(app).broadcastIntents.let { synchronized(it) { it.any { it.action == "com.netflixgames.HEADLESS_LOGIN_COMPLETE" } } } }

        NetflixGames.instance.sharingApi.showShareModal(ShareModalConfig("Play with me", "https://game.example/s/1"))
        var sheet: Intent? = null
        // nextStartedActivity removes the activity it returns, so it is captured in the same step.
        idleUntil { shadowOf(app).nextStartedActivity?.also { sheet = it } != null }

        assertEquals(ShareActivity::class.java.name, sheet!!.component!!.className)
        assertEquals("Play with me", sheet!!.getStringExtra("share_message"))
        assertEquals("https://game.example/s/1", sheet!!.getStringExtra("share_url"))
        // The start event's id goes on to the sheet, whose end event carries it.
        assertEquals(36, sheet!!.getStringExtra("share_transaction_id")!!.length)
    }

    @Test
    fun withNoPlayerSignedInTheShareEndsAtOnceAndNoSheetOpens() {
        // Counts the end records already logged, so only an end record from this call ends the
        // wait.
        val ends = shareRecords("ShowShareModalEnd").size
        NetflixGames.instance.sharingApi.showShareModal(ShareModalConfig("Play with me", "https://game.example/s/1"))
        idleUntil { shareRecords("ShowShareModalEnd").size > ends }

        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
