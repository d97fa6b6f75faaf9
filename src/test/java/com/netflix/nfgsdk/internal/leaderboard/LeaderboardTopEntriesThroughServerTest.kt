/*
 * Sends a top-entries GraphQL query through the platform's network agent to a local server after
 * seeding three players' coin totals. It then checks the handles, ranks and values that come back,
 * and whether a further page is signalled. No signed-in user agent is built, so the stat
 * submissions use a proxy UserAgent that only supplies the GraphQL client.
 */
package com.netflix.nfgsdk.internal.leaderboard

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.request.SubmitStatBatchRequest
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import host.server.GameServer
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A leaderboard's top entries, asked for through the SDK's GraphQL path, are the server's ranking of the players' stat totals. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTopEntriesThroughServerTest {
    private lateinit var server: GameServer
    /**
     * Set in start() from the NetworkAgent's graphQl, and read both by the test and by the proxy
     * user agent.
     */
    private lateinit var graphQl: GraphQLClient

    @Before
    fun start() {
        server = GameServer.startAsEndpoint()
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        // Only the network agents are registered here, with no user agent.
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()), emptyList())
        platform.start()
        // Robolectric runs queued main-looper work only when the looper is idled, so the loop
        // steps it until the platform reports that it is initialised.
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // The !! fails setup if the registry holds no NetworkAgent.
        graphQl = platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    // The user agent's part is not built; this one only carries the GraphQL client.
    private val userAgent: UserAgent
        get() = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            if (method.name == "getGraphQLClient") graphQl else null
        } as UserAgent

    /**
     * Registers player and its handle, for example "P2#1", then submits one coins stat for that
     * player. The proxy agent is a new instance on every userAgent read and answers null to every
     * method except getGraphQLClient.
     */
    private fun submit(player: String, coins: Long) {
        server.addPlayer(player)
        server.setHandle(player, "$player#1")
        SubmitStatBatchRequest(userAgent, listOf(Stat("$player-coins", player, "coins", coins, 0L)), player).execute()
    }

    @Test
    fun topEntriesAreTheServersRanking() {
        server.defineStat("coins")
        server.defineLeaderboard("weekly", "coins")
        submit("P1", 5)
        submit("P2", 9)
        // P1 and P3 tie at 5 coins, below P2's 9.
        submit("P3", 5)

        // Asks for the first 2 entries of "weekly".
        val top = runBlocking { graphQl.executeQuery(LeaderboardTopEntriesQuery("weekly", 2), "P1", null) }
        // Each !! fails the test with a NullPointerException if that level of the response is
        // null, for example when the result is not the NGPLeaderboard type.
        val entries = top.dataOrThrow().ngpLeaderboard!!.onNGPLeaderboard!!.topEntries!!.leaderboardEntries
        // The expected result is P2 at rank 1 with 9, then P1 at rank 2 with 5. P3, tied with P1,
        // falls outside the first 2, so the test expects P1 ahead of P3 on the tie.
        assertEquals(
            listOf(Triple("P2#1", 1, 9), Triple("P1#1", 2, 5)),
            entries.edges.map { it.node.leaderboardEntry.let { e -> Triple(e.player.publicUser.publicIdentity?.handle?.fullHandle, e.rank, e.statValueAsInt) } },
        )
        // hasNextPage is true because a third ranked entry, P3's, remains beyond the 2 returned.
        assertEquals(true, entries.pageInfo.pageInfo.hasNextPage)
    }
}
