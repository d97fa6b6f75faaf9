/*
 * Runs the achievements sync end to end over a started NetflixPlatform that talks to a local
 * GameServer. Setup starts the server first, then builds the platform from network agents, a
 * GameFeaturesAgent and a user agent signed in as P1. It installs that platform into
 * NetflixPlatformProvider's private static field by reflection and only then starts it. Tests
 * unlock through AchievementServiceImpl, read the list the way the screen does, and check rows
 * directly in the DAO. Teardown resets process-wide state, closes the server and clears its
 * endpoint property, so the next test starts clean.
 */
package com.netflix.games.progression.achievements.sync

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.NoOpLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.progression.achievements.AchievementServiceImpl
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The achievements sync as the program runs it: the screen's list first brings the server's state
 * in and sends the unlocks the server has not taken; achievements the popup showed get their read
 * receipts, which are given up after three days and ten tries.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementSyncTest {
    private lateinit var server: GameServer
    private lateinit var platform: NetflixPlatform
    private lateinit var features: GameFeaturesAgent

    /**
     * Each call starts a new server with player P1 and three achievements; a test calls it again
     * midway to get a server that has seen none of the earlier unlocks.
     */
    private fun serve(): GameServer = GameServer.startAsEndpoint().apply {
        addPlayer("P1")
        defineAchievement("first-win", "First win")
        defineAchievement("ten-wins", "Ten wins")
        defineAchievement("hundred-wins", "Hundred wins")
    }

    @Before
    fun start() {
        server = serve()
        val app: Application = ApplicationProvider.getApplicationContext()
        // A minimal client context: unique id 1, no cached id and a fresh Gson.
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        features = GameFeaturesAgent(context, DefaultClLogger())
        // The features agent is kept in a field so the tests can reach its DAO.
        platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + features + SignedInUserAgent(context, "P1"), emptyList())
        // The provider keeps the platform in a private static field; without this, code that looks
        // the platform up through the provider would not find this instance.
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, platform)
        platform.start()
    }

    @After
    fun stop() {
        host.FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Runs the block on the IO dispatcher while pumping the main looper every 10 ms, for up to
     * 1000 turns. Work the block posts to the main thread runs only when the looper is pumped. If
     * the call has not finished in time, the assert fails the test; otherwise await only returns
     * the result or rethrows.
     */
    private fun <T> run(block: suspend () -> T): T {
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        var waited = 0
        while (!call.isCompleted && waited++ < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue(call.isCompleted)
        return runBlocking { call.await() }
    }

    /**
     * Creates a new service for each call, with a logger that discards its output.
     */
    private fun unlock(name: String) = run { AchievementServiceImpl.create(platform, NoOpLogger()).unlockAchievement(name) }

    /** The list as the achievements screen reads it. */
    private fun list() = run { platform.awaitReady(); AchievementsRepoProvider.getAchievementsRepo().observeAchievements().first() }

    /**
     * The !! throws if the features agent has no achievements component.
     */
    private val dao get() = features.achievementsComponent!!.dao

    /**
     * Reads P1's row directly from the DAO; the !! throws if the achievement has no stored row.
     */
    private fun stored(name: String): AchievementEntry = runBlocking { dao.getAchievement("P1", name)!! }

    @Test
    fun anUnlockMadeOfflineIsSentWhenTheListOpens() {
        // The first list, read while the server is up, brings the achievements in, so rows exist
        // before the server goes away.
        list()
        // With the server closed, the unlock cannot reach it and stays in the offline state
        // checked next.
        server.close()
        unlock("ten-wins")
        assertEquals(AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER, stored("ten-wins").state)

        // A new server that has not seen the unlock.
        server = serve()
        // Opening the list again runs the sync, so the pending unlock is sent to the new server.
        val shown = list().associate { it.id to it.status }
        assertTrue(shown["ten-wins"] is AchievementStatus.Unlocked)
        assertEquals(AchievementStatus.Locked(false), shown["first-win"])
        // The server took it.
        assertEquals(AchievementState.UNLOCKED_NOTIFY_USER, stored("ten-wins").state)
    }

    @Test
    fun aReadReceiptPendingThreeDaysAfterTenTriesIsGivenUp() {
        // All three achievements are unlocked online first, so each has a stored row to rewrite.
        listOf("first-win", "ten-wins", "hundred-wins").forEach { unlock(it) }
        // Four days in milliseconds, 4 × 24 × 3600 × 1000 = 345,600,000, is past the three-day
        // limit.
        val fourDaysAgo = System.currentTimeMillis() - 4 * 24 * 3600 * 1000L
        runBlocking {
            // Two rows are rewritten as seen by the popup but with no receipt sent: first-win at
            // 10 tries, which is given up, and ten-wins at 9, which is still tried.
            val seen = AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY
            dao.insertAchievements(stored("first-win").copy(state = seen, notificationTimestamp = fourDaysAgo, notifyRetryCount = 10))
            dao.insertAchievements(stored("ten-wins").copy(state = seen, notificationTimestamp = fourDaysAgo, notifyRetryCount = 9))
        }

        // The popup showed the third one.
        run { platform.awaitReady(); AchievementsRepoProvider.getAchievementsRepo().markAchievementsShown(listOf("hundred-wins")) }

        // All three rows end UNLOCKED_NOTIFIED; each achievement's name is the assert message, so
        // a failure names the row.
        listOf("first-win", "ten-wins", "hundred-wins").forEach { assertEquals(it, AchievementState.UNLOCKED_NOTIFIED, stored(it).state) }
        // Given up without a receipt: no time from the server.
        assertEquals(fourDaysAgo, stored("first-win").notificationTimestamp)
        // Sent: the server's time of the receipt.
        assertNotEquals(fourDaysAgo, stored("ten-wins").notificationTimestamp)
    }
}
