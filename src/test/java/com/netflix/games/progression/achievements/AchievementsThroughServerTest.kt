/*
 * Runs AchievementClientImpl over AchievementServiceImpl on a started NetflixPlatform made of the
 * network agents, a GameFeaturesAgent and a user agent signed in as P1. It talks to a local
 * GameServer that defines two achievements. Outcomes are checked both through the API and in the
 * GameFeaturesAgent's achievements database, which stored() reads. The tests cover a normal
 * unlock, an offline unlock that the next list request sends, and an old pending unlock that is
 * reverted to LOCKED.
 */
package com.netflix.games.progression.achievements

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.NetflixResult
import com.netflix.games.NoOpLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game's achievements API, as the platform start sets it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AchievementsThroughServerTest {
    private lateinit var server: GameServer
    private lateinit var features: GameFeaturesAgent
    private lateinit var api: AchievementsApi

    /**
     * A fresh server each call, with both achievements locked; the offline test calls it again
     * after closing the first server.
     */
    private fun serve(): GameServer = GameServer.startAsEndpoint().apply {
        addPlayer("P1")
        defineAchievement("first-win", "First win")
        defineAchievement("ten-wins", "Ten wins")
    }

    @Before
    fun start() {
        server = serve()
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        // Kept so that tests can reach its achievements database through achievementsComponent.
        features = GameFeaturesAgent(context, DefaultClLogger())
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + features + SignedInUserAgent(context, "P1"), emptyList())
        platform.start()
        // The API reaches the server and the database only through the service created from this
        // platform.
        api = AchievementClientImpl(AchievementServiceImpl.create(platform, NoOpLogger()), NoOpLogger())
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun <T> answer(call: ((NetflixResult<T>) -> Unit) -> Unit): NetflixResult<T> {
        var got: NetflixResult<T>? = null
        call { got = it }
        // Polls without a deadline; callbacks arrive through the main looper, so each turn idles
        // it and sleeps.
        while (got == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return got!!
    }

    private fun list() = answer<List<Achievement>> { cb -> api.getAchievements { cb(it) } }

    /**
     * The stored state of P1's row for name, or null when the row is absent.
     */
    private fun stored(name: String) = runBlocking { features.achievementsComponent!!.dao.getAchievement("P1", name)?.state }

    @Test
    fun unlockReachesTheServerAndTheDatabase() {
        assertEquals(Achievement("first-win", true), answer<Achievement> { cb -> api.unlockAchievement("first-win") { cb(it) } }.data)
        // A successful online unlock leaves the row in UNLOCKED_NOTIFY_USER.
        assertEquals(AchievementState.UNLOCKED_NOTIFY_USER, stored("first-win"))
        // The list is fetched again from the server, which now holds the unlock.
        assertEquals(setOf(Achievement("first-win", true), Achievement("ten-wins", false)), list().data!!.toSet())

        // An id the server does not define fails with that status's error code.
        assertEquals(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT.errorCode, answer<Achievement> { cb -> api.unlockAchievement("nope") { cb(it) } }.error?.code)
    }

    // An unlock made while the server cannot be reached is kept and sent with the next list request.
    @Test
    fun offlineUnlockIsKeptAndSentLater() {
        // Listing first fills the database with rows for both achievements before the server goes
        // away.
        list()
        server.close()
        // The game still receives an unlocked achievement while the server is unreachable.
        assertEquals(Achievement("ten-wins", true), answer<Achievement> { cb -> api.unlockAchievement("ten-wins") { cb(it) } }.data)
        assertEquals(AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER, stored("ten-wins"))

        server = serve()
        // The new server starts with nothing unlocked, so ten-wins shows as unlocked only because
        // the pending unlock was sent with this request.
        assertEquals(setOf(Achievement("first-win", false), Achievement("ten-wins", true)), list().data!!.toSet())
        // Once the server has taken the unlock, the row moves from the offline state to
        // UNLOCKED_NOTIFY_USER.
        assertEquals(AchievementState.UNLOCKED_NOTIFY_USER, stored("ten-wins"))
    }

    // An unlock the server has not taken after ten tries and three days is given up: the entry is locked again.
    @Test
    fun unlockPendingTooLongIsGivenUp() {
        // Listing creates the local ten-wins row that is rewritten below.
        list()
        val dao = features.achievementsComponent!!.dao
        runBlocking {
            val entry = dao.getAchievement("P1", "ten-wins")!!
            // Four days is 4 × 24 × 3600 × 1000 = 345,600,000 ms ago, past the three-day limit.
            val fourDaysAgo = System.currentTimeMillis() - 4 * 24 * 3600 * 1000L
            // The row is written as a pending offline unlock with 10 retries already used,
            // matching both give-up conditions.
            dao.insertAchievements(entry.copy(state = AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER, unlockTimestamp = fourDaysAgo, unlockRetryCount = 10))
        }
        assertEquals(setOf(Achievement("first-win", false), Achievement("ten-wins", false)), list().data!!.toSet())
        // The abandoned unlock is reverted locally, not only hidden in the list result.
        assertEquals(AchievementState.LOCKED, stored("ten-wins"))
    }
}
