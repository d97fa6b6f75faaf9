/*
 * Calls LeaderboardsImpl, the public leaderboards API, against a local game server after starting
 * a platform with or without a signed-in user agent. Results arrive through callbacks, so
 * entries() collects each one by idling the main looper until it is set. The first test pages
 * through a ranked board of three players in both directions. The second checks which refusal
 * comes first when no user agent exists.
 */
package com.netflix.nfgsdk.internal.leaderboard

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.api.leaderboard.LeaderboardEntry
import com.netflix.games.api.leaderboard.Leaderboards
import com.netflix.games.api.leaderboard.StatusCode
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.request.SubmitStatBatchRequest
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardLogger
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game's leaderboards API (LeaderboardsImpl) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardsApiThroughServerTest {
    /**
     * The server starts in the field initialiser, so each test gets its own server.
     */
    private val server = GameServer.startAsEndpoint()

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Steps Robolectric's main looper 10 ms and sleeps 10 ms per round until done returns true.
     */
    private fun waitFor(done: () -> Boolean) {
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Hands call a callback that stores the result, then polls until that result has been set and
     * returns it.
     */
    private fun entries(call: (Leaderboards.EntriesCallback) -> Unit): Leaderboards.EntriesResult {
        var got: Leaderboards.EntriesResult? = null
        call(object : Leaderboards.EntriesCallback {
            override fun onResult(result: Leaderboards.EntriesResult) { got = result }
        })
        waitFor { got != null }
        return got!!
    }

    /**
     * Starts a platform from a minimal client context. A null player means no SignedInUserAgent is
     * added, and the second test relies on that.
     */
    private fun platform(player: String?): NetflixPlatform {
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        // listOfNotNull turns a null player into an empty list, which leaves only the network
        // agents.
        val agents = networkAgents(context, DefaultClLogger()) + listOfNotNull(player?.let { SignedInUserAgent(context, it) })
        val platform = NetflixPlatform(context, agents, emptyList())
        platform.start()
        waitFor { platform.isInitialized() }
        return platform
    }

    // Top entries, then the next page from the last position, then past the end; an unknown name;
    // the page around the player.
    @Test
    fun topThenMoreEntriesPageThroughTheRanking() {
        server.defineStat("coins")
        server.defineLeaderboard("weekly", "coins")
        listOf("P1", "P2", "P3").forEach { server.addPlayer(it); server.setHandle(it, "$it#1") }
        val platform = platform("P1")
        val agent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        runBlocking {
            // Scores are P2 9, P1 5 and P3 2, which gives ranks 1, 2 and 3. All three batches are
            // sent through P1's agent.
            listOf("P1" to 5L, "P2" to 9L, "P3" to 2L).forEach { (player, coins) ->
                SubmitStatBatchRequest(agent, listOf(Stat("$player-coins", player, "coins", coins, 0L)), player).execute()
            }
        }
        // Reading agent throws until it is available, so runCatching turns each read into the
        // success check for the wait below.
        val impl = LeaderboardsImpl(LeaderboardLogger(), platform)
        // The platform hands the API its user agent once started.
        waitFor { runCatching { impl.agent }.isSuccess }
        val api: Leaderboards = impl

        // For the top 2, P2 with 9 is expected at rank 1 and P1 with 5 at rank 2.
        val top = entries { api.fetchTop("weekly", 2, LeaderboardOption.CURRENT, it) }
        assertEquals(StatusCode.OK, top.status)
        assertEquals(listOf(LeaderboardEntry(1, 9, 0, "P2#1", null), LeaderboardEntry(2, 5, 0, "P1#1", null)), top.entries!!.entries)

        // fetchMore after position "2", asking for 2 entries, returns only rank 3, because just
        // one entry remains.
        val more = entries { api.fetchMore("weekly", "2", 2, FetchDirection.AFTER, LeaderboardOption.CURRENT, it) }
        assertEquals(StatusCode.OK, more.status)
        assertEquals(listOf(LeaderboardEntry(3, 2, 0, "P3#1", null)), more.entries!!.entries)

        // After position "3", the last rank, the result is still OK but holds an empty list.
        val pastTheEnd = entries { api.fetchMore("weekly", "3", 2, FetchDirection.AFTER, LeaderboardOption.CURRENT, it) }
        assertEquals(StatusCode.OK, pastTheEnd.status)
        assertEquals(emptyList<LeaderboardEntry>(), pastTheEnd.entries!!.entries)

        // BEFORE position "3", asking for 1 entry, returns the entry just above it, rank 2.
        val before = entries { api.fetchMore("weekly", "3", 1, FetchDirection.BEFORE, LeaderboardOption.CURRENT, it) }
        assertEquals(listOf(LeaderboardEntry(2, 5, 0, "P1#1", null)), before.entries!!.entries)

        // An undefined name reports ERROR_UNKNOWN_LEADERBOARD.
        assertEquals(StatusCode.ERROR_UNKNOWN_LEADERBOARD, entries { api.fetchTop("daily", 2, LeaderboardOption.CURRENT, it) }.status)

        // A page of one around the asking player (P1, second) holds P1 only.
        val around = entries { api.fetchAroundUser("weekly", 1, LeaderboardOption.CURRENT, it) }
        assertEquals(listOf(LeaderboardEntry(2, 5, 0, "P1#1", null)), around.entries!!.entries)
    }

    // A platform without a user agent (none is built yet for the process start's platform): the API refuses,
    // and an empty name is refused first.
    @Test
    fun withoutAUserAgentTheApiAnswersNotInitialized() {
        // With no player, the platform has no UserAgent to hand to the API.
        val platform = platform(null)
        val api: Leaderboards = LeaderboardsImpl(LeaderboardLogger(), platform)

        // The "" name gets ERROR_VALIDATION, while the valid "weekly" gets
        // ERROR_PLATFORM_NOT_INITIALIZED.
        assertEquals(StatusCode.ERROR_VALIDATION, entries { api.fetchTop("", 2, LeaderboardOption.CURRENT, it) }.status)
        assertEquals(StatusCode.ERROR_PLATFORM_NOT_INITIALIZED, entries { api.fetchTop("weekly", 2, LeaderboardOption.CURRENT, it) }.status)
    }
}
