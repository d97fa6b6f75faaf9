/*
 * Drives two leaderboard requests against a local game server that each test fills in. A platform
 * is started for a signed-in player and scores are submitted as stat batches. The top-entries
 * fetcher and the own-entry request then run, and their results are compared with the game's entry
 * model.
 */
package com.netflix.nfgsdk.internal.leaderboard

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.api.leaderboard.LeaderboardEntries
import com.netflix.games.api.leaderboard.LeaderboardEntry
import com.netflix.games.api.leaderboard.StatusCode
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.request.SubmitStatBatchRequest
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.leaderboard.fetch.LatestDiffFetcher
import com.netflix.nfgsdk.internal.leaderboard.requests.RequestCurrentPlayerEntry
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

/** The current occurrence's leaderboard requests, made as the leaderboards API makes them, answered in the game's model. */
@RunWith(RobolectricTestRunner::class)
class CurrentLeaderboardRequestsTest {
    /**
     * The server starts in the field initialiser, so JUnit's fresh instance per test gives each
     * test its own server.
     */
    private val server = GameServer.startAsEndpoint()

    @After
    fun stop() {
        // Closing the server and clearing the system property named by GameServer.ENDPOINT_SETTING
        // keep one test's endpoint from reaching the next test.
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Builds and starts a platform whose agents are the network agents plus a SignedInUserAgent
     * for player. It returns the UserAgent found in the registry, and the !! fails the test if
     * none is registered.
     */
    private fun signedIn(player: String): UserAgent {
        val app: Context = ApplicationProvider.getApplicationContext()
        // A minimal client context: a fixed unique id of 1, no cached id, and a plain Gson.
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + SignedInUserAgent(context, player), emptyList())
        platform.start()
        // Robolectric runs main-looper tasks only when the looper is idled. The loop therefore
        // advances it 10 ms at a time and sleeps so background work can progress until
        // initialisation completes.
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return platform.agentRegistry.getAgent(UserAgent::class.java)!!
    }

    @Test
    fun topEntriesMapToTheGamesModelAndAnUnknownLeaderboardToItsStatus() = runBlocking {
        server.defineStat("coins")
        server.defineLeaderboard("weekly", "coins")
        // Every player gets a handle, because entries carry the handle, for example "P2#1".
        listOf("P1", "P2").forEach { server.addPlayer(it); server.setHandle(it, "$it#1") }
        val agent = signedIn("P1")
        // Both batches go out through P1's agent, and the last argument names the player each stat
        // belongs to.
        listOf("P1" to 5L, "P2" to 9L).forEach { (player, coins) ->
            SubmitStatBatchRequest(agent, listOf(Stat("$player-coins", player, "coins", coins, 0L)), player).execute()
        }

        // For the top 10 of "weekly", P2's 9 coins are expected first and P1's 5 second.
        val top = LatestDiffFetcher("r1", "weekly", 10, agent).fetchMetrics()
        assertEquals(StatusCode.OK, top.status)
        assertEquals(
            LeaderboardEntries("weekly", null, false, false, listOf(LeaderboardEntry(1, 9, 0, "P2#1", null), LeaderboardEntry(2, 5, 0, "P1#1", null))),
            top.entries,
        )
        // A leaderboard name never defined on the server comes back as the
        // ERROR_UNKNOWN_LEADERBOARD status, not as entries.
        assertEquals(StatusCode.ERROR_UNKNOWN_LEADERBOARD, LatestDiffFetcher("r2", "daily", 10, agent).fetchMetrics().status)
    }

    // The asking player's own entry: its rank among the others, or ENTRY_NOT_FOUND without a score.
    @Test
    fun currentPlayersEntryIsTheirRankOrNotFound() = runBlocking {
        server.defineStat("coins")
        server.defineLeaderboard("weekly", "coins")
        // P3 gets a player record and a handle but never scores.
        listOf("P1", "P2", "P3").forEach { server.addPlayer(it); server.setHandle(it, "$it#1") }
        val agent = signedIn("P1")
        listOf("P1" to 5L, "P2" to 9L).forEach { (player, coins) ->
            SubmitStatBatchRequest(agent, listOf(Stat("$player-coins", player, "coins", coins, 0L)), player).execute()
        }

        // P1's own entry is rank 2 with 5 coins, behind P2's 9.
        val own = RequestCurrentPlayerEntry("r1", "weekly", agent).requestEntry()
        assertEquals(StatusCode.OK to LeaderboardEntry(2, 5, 0, "P1#1", null), own.status to own.entry)
        // A second platform, signed in as P3, asks for its own entry.
        assertEquals(StatusCode.ERROR_ENTRY_NOT_FOUND, RequestCurrentPlayerEntry("r2", "weekly", signedIn("P3")).requestEntry().status)
    }
}
