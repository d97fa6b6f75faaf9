/*
 * Submits stats through StatsRepositoryImpl to a local GameServer and reads the aggregates back.
 * Setup starts the server, then a platform with only network agents, waits until it is
 * initialized, and builds the repository on it. The repository's userAgent is replaced by a
 * dynamic proxy that returns the profile guid P1 and the platform's GraphQL client, and null for
 * every other method. answer() turns the callback API into a return value by pumping the main
 * looper until the callback runs, and stored() counts P1's queued rows to show when the queue has
 * been flushed.
 */
package com.netflix.games.progression.stats

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.NetflixResult
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import host.server.GameServer
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Stats submitted through the game's API reach the server stand-in, which aggregates them. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class StatsThroughServerTest {
    private lateinit var server: GameServer
    private lateinit var stats: StatsRepositoryImpl

    /**
     * Each call starts a server with player P1 and the stat "coins"; the offline test calls it
     * again to bring the server back.
     */
    private fun serve(): GameServer = GameServer.startAsEndpoint().apply {
        addPlayer("P1")
        defineStat("coins")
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
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()), emptyList())
        platform.start()
        // The main looper is pumped while waiting because initialization runs through it.
        while (!platform.isInitialized()) idle()
        val graphQl = platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
        stats = StatsRepositoryImpl.create(app, platform)
        // The user agent's part is not built yet; the player P1 is signed in.
        stats.userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            when (method.name) {
                "getCurrentProfileGuid" -> "P1"
                "getGraphQLClient" -> graphQl
                else -> null
            }
        } as UserAgent
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    /**
     * Hands the call a callback that stores its result, then pumps the looper with no time limit
     * until the result is set.
     */
    private fun <T> answer(call: ((NetflixResult<T>) -> Unit) -> Unit): NetflixResult<T> {
        var got: NetflixResult<T>? = null
        call { got = it }
        while (got == null) idle()
        return got!!
    }

    // The stats database is read off the main thread, as the repository does.
    private fun stored(): Int = Executors.newSingleThreadExecutor().submit<Int> { stats.statsDb.getStatsForProfile("P1").size }.get()

    @Test
    fun submittedStatIsAggregatedByTheServer() {
        val api: StatsRepository = stats
        // The first result pairs the submitted record with the aggregate, which is 5 after one
        // submission.
        val first = answer<SubmitStatRecordResult> { cb -> api.submitStatNow(StatRecord("coins", 5)) { cb(it) } }
        assertEquals(SubmitStatRecordResult(StatRecord("coins", 5), AggregatedStat("coins", 5)), first.data)
        answer<SubmitStatRecordResult> { cb -> api.submitStatNow(StatRecord("coins", 7)) { cb(it) } }

        // The two submissions add up on the server: 5 + 7 = 12.
        assertEquals(AggregatedStat("coins", 12), answer<AggregatedStat> { cb -> api.getAggregatedStat("coins") { cb(it) } }.data)
        // "gems" was never defined on the server, so the call returns error -3001 and no data.
        assertEquals(-3001, answer<AggregatedStat> { cb -> api.getAggregatedStat("gems") { cb(it) } }.error?.code)
    }

    // A stat submitted while the server cannot be reached stays stored and is sent with the next flush.
    @Test
    fun statSubmittedOfflineIsSentLater() {
        // The server is closed before the submit, so the stat can only be stored locally.
        server.close()
        // Has no callback: the stat is queued and the call returns at once.
        stats.submitStat(StatRecord("coins", 3))
        // Reading the aggregate flushes the queue first; offline both fail with the network code.
        assertEquals(-7, answer<AggregatedStat> { cb -> stats.getAggregatedStat("coins") { cb(it) } }.error?.code)
        assertEquals(1, stored())

        // The new server has seen no submissions, so an aggregate of 3 shows that the queued stat
        // was sent to it.
        server = serve()
        assertEquals(AggregatedStat("coins", 3), answer<AggregatedStat> { cb -> stats.getAggregatedStat("coins") { cb(it) } }.data)
        // A sent stat is removed from the queue.
        assertEquals(0, stored())
    }
}
