/*
 * Exercises the game-facing leaderboards API end to end. Before each test a local server gets a
 * stat, a leaderboard and one signed-up member; the app process and main activity then start, the
 * member signs in through a broadcast, and 5 coins are submitted. Every call is callback-based, so
 * answer() turns a callback into a value by polling the main looper under a 20-second limit.
 */
package com.netflix.nfgsdk.internal.leaderboard

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.api.leaderboard.LeaderboardEntry
import com.netflix.games.api.leaderboard.Leaderboards
import com.netflix.games.api.leaderboard.StatusCode
import com.netflix.games.progression.leaderboards.LeaderboardOption.CURRENT
import com.netflix.games.progression.leaderboards.LeaderboardOption.PREVIOUS
import com.netflix.games.progression.stats.StatRecord
import com.quavorio.MainActivity
import host.FreshProcess
import host.server.GameServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The game's leaderboards (NetflixGames.leaderboards) over the current and the previous occurrence:
 * a member scores 5 coins, the occurrence ends, then 3 more in the next one.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardOccurrencesThroughGameTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: GameServer
    /**
     * This is a getter, so each use reads the SDK singleton afresh after setup.
     */
    private val api: Leaderboards get() = NetflixGames.instance.leaderboards

    @Before
    fun startGame() {
        server = GameServer.startAsEndpoint()
        server.defineStat("coins")
        server.defineLeaderboard("weekly", "coins")
        // The account, profile, login and player records give the headless sign-in below a member
        // whose credentials match.
        server.addAccount("A1", "CURRENT_MEMBER")
        server.addProfile("A1", "A1", "Ada", "player-1", null, "en-GB")
        server.addLogin("ada@example.com", "secret", "A1")
        server.addPlayer("A1")
        server.setHandle("A1", "Ada#1")
        // The process start comes before the activity is built and before the wait, because the
        // wait polls the returned platform.
        val platform = FreshProcess.start(app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { platform.isInitialized() }
        // Signs in by broadcast with the credentials registered above. The test then waits for the
        // completion broadcast, since there is no callback.
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("email", "ada@example.com").putExtra("password", "secret"))
        // Robolectric records sent broadcasts in a list, which is read under its own monitor while
        // polling for the completion action.
        idleUntil { shadowOf(app).broadcastIntents.let { synchronized(it) { it.any { it.action == "com.netflixgames.HEADLESS_LOGIN_COMPLETE" } } } }
        // The 5 coins land in the first occurrence, which every test starts from.
        score(5)
    }

    @After
    fun stop() {
        // FreshProcess.reset() runs before the server is closed, and clearing the endpoint
        // property keeps later tests from inheriting it.
        FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Polls done, idling the main looper 10 ms and sleeping 10 ms each round. After 20 000 ms,
     * check throws IllegalStateException "timed out" and the test fails.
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
     * Turns a callback-style call into a return value: call gets a setter, and the result is taken
     * once it is non-null. A callback that delivers null counts as no answer and ends in the
     * timeout.
     */
    private fun <T> answer(call: ((T) -> Unit) -> Unit): T {
        var got: T? = null
        call { got = it }
        idleUntil { got != null }
        return got!!
    }

    private fun score(coins: Int) {
        // Submits at once and waits until the callback delivers any value, ignoring what that
        // value is.
        answer<Any> { done -> NetflixGames.instance.statsApi.submitStatNow(StatRecord("coins", coins), Callback { done(it) }) }
    }

    /**
     * Fetches one occurrence's info for name and waits for the InfoResult.
     */
    private fun info(name: String, option: com.netflix.games.progression.leaderboards.LeaderboardOption) =
        answer<Leaderboards.InfoResult> { done -> api.fetchInfo(name, option, object : Leaderboards.InfoCallback { override fun onResult(result: Leaderboards.InfoResult) = done(result) }) }

    /**
     * call receives the EntriesCallback, so each test picks the fetch method and its arguments.
     */
    private fun entries(call: (Leaderboards.EntriesCallback) -> Unit) =
        answer<Leaderboards.EntriesResult> { done -> call(object : Leaderboards.EntriesCallback { override fun onResult(result: Leaderboards.EntriesResult) = done(result) }) }

    // The info of each occurrence: its player count, its start, and for the past one its end,
    // which is the current one's start.
    @Test
    fun theGameReadsTheInfoOfTheCurrentAndThePastOccurrence() {
        val first = info("weekly", CURRENT)
        assertEquals(StatusCode.OK, first.status)
        // Before any occurrence ends, the current occurrence has recurrenceId "1" and no metadata,
        // and there is no previous occurrence to read.
        assertEquals("1", first.info!!.recurrenceId)
        assertNull(first.info!!.metadata)
        assertEquals(StatusCode.ERROR_UNKNOWN_LEADERBOARD, info("weekly", PREVIOUS).status)

        // After the end, the ended occurrence keeps recurrenceId "1" and its start date, while the
        // new current occurrence reports "0".
        server.endLeaderboardOccurrence("weekly")
        val current = info("weekly", CURRENT).info!!
        val past = info("weekly", PREVIOUS).info!!
        assertEquals("weekly", past.name)
        assertEquals("1", past.recurrenceId)
        assertEquals(first.info!!.startDate, past.startDate)
        assertEquals(current.startDate, past.metadata)
        assertEquals("0", current.recurrenceId)
    }

    // The past occurrence keeps its ranking when the next one adds to the stat.
    @Test
    fun theGameReadsTheEntriesOfThePastOccurrence() {
        server.endLeaderboardOccurrence("weekly")
        // The 3 coins go to the new occurrence. The past occurrence still shows 5, and the current
        // one shows 3 rather than 8.
        score(3)
        val ada = LeaderboardEntry(1, 5, 0, "Ada#1", null)
        // The top, around-user and own-entry reads of the past occurrence all return the single
        // entry with rank 1 and 5 coins.
        assertEquals(listOf(ada), entries { api.fetchTop("weekly", 5, PREVIOUS, it) }.entries!!.entries)
        assertEquals(listOf(ada), entries { api.fetchAroundUser("weekly", 5, PREVIOUS, it) }.entries!!.entries)
        val own = answer<Leaderboards.UserEntryResult> { done -> api.fetchUser("weekly", PREVIOUS, object : Leaderboards.UserEntryCallback { override fun onResult(result: Leaderboards.UserEntryResult) = done(result) }) }
        assertEquals(ada, own.entry)
        assertEquals(listOf(LeaderboardEntry(1, 3, 0, "Ada#1", null)), entries { api.fetchTop("weekly", 5, CURRENT, it) }.entries!!.entries)
    }

    // A name the game server does not know, in either occurrence.
    @Test
    fun anUnknownLeaderboardIsReportedAsUnknown() {
        // Both the info call on CURRENT and an entries fetch on PREVIOUS report the unknown name.
        assertEquals(StatusCode.ERROR_UNKNOWN_LEADERBOARD, info("daily", CURRENT).status)
        assertEquals(StatusCode.ERROR_UNKNOWN_LEADERBOARD, entries { api.fetchTop("daily", 5, PREVIOUS, it) }.status)
    }
}
