/*
 * Runs the discovery repository against a local game server registered as the endpoint, with a
 * real platform whose user agent is signed in as a chosen player. `repo` builds a client context,
 * starts the platform with the network agents plus SignedInUserAgent, polls until it is
 * initialized and hands its UserAgent to DiscoveryRepoImpl. `holdGames` stocks the server with 13
 * games, game 1 current and two menu sections. The tests then read the menu page, a further
 * carousel page by cursor, a detail page and the welcome billboard, and check the failures for an
 * unknown game or player.
 */
package com.netflix.games.discovery

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.ui.menu.discoverylanding.logos
import com.netflix.mediaclient.ui.menu.discoverylanding.page
import com.netflix.mediaclient.ui.menu.discoverylanding.pageFragment
import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoImpl
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The discovery pages as the menu and the detail page ask for them, answered by the game server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryRepoThroughServerTest {
    /**
     * One server per test instance. `stop` closes it and clears GameServer.ENDPOINT_SETTING after
     * every test.
     */
    private val server = GameServer.startAsEndpoint()

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun repo(player: String): DiscoveryRepoImpl {
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + SignedInUserAgent(context, player), emptyList())
        platform.start()
        // Polls every 10 ms, running main-looper work each time, until the platform reports
        // initialized. Unlike SignedInPlatform.idleUntil, there is no time limit.
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        val agent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        // The lambda returns the same agent, looked up once, on every call.
        return DiscoveryRepoImpl { agent }
    }

    private fun holdGames() {
        (1..13).forEach { server.addGame(it, "Game $it", "com.example.game$it", "Synopsis $it", "Studio $it") }
        server.setCurrentGame(1)
        // Puzzles holds games 2 to 13, twelve ids, which is more than the first carousel page
        // returns.
        server.addMenuSection("puzzles", "Puzzles", *(2..13).toList().toIntArray())
        server.addMenuSection("arcade", "Arcade", 3, 4)
    }

    @Test
    fun menuPageOpensWithTheCurrentGamesBillboardThenSectionsPagedByTheCursor() = runBlocking {
        holdGames()
        server.addPlayer("P1")
        val repo = repo("P1")

        val response = repo.getGamePage("preplay")
        val page = response.page!!.pageFragment!!
        val sections = page.sections!!.edges!!.map { it!!.pinotSectionEdge.node!!.pinotSectionData!! }
        // The current game's billboard section comes first, then the menu sections in the order
        // they were added.
        assertEquals(listOf("current-game", "puzzles", "arcade"), sections.map { it.sectionId })
        assertEquals("Game 1", sections[0].singleItem!!.entity!!.pinotUIEntity.pinotPlayGameBillboardEntityTreatment!!.displayString)
        val puzzles = sections[1].carousel!!.entities!!.pinotEntityConnection
        // The twelve puzzle games arrive as 10 edges with hasNextPage true; the other two come
        // from the next call.
        assertEquals(10, puzzles.edges!!.size)
        assertEquals(true, puzzles.pageInfo.hasNextPage)
        assertNotNull(response.logos!!.first()!!.artwork!!.url)

        // The carousel is addressed as "edge:" plus the section id. The first page's end cursor
        // continues after game 11, leaving games 12 and 13.
        val more = repo.getMoreEntitiesForCarousel("edge:puzzles", puzzles.pageInfo.endCursor)
        val next = more.carousel!!.entities!!.pinotEntityConnection
        assertEquals(listOf("Game 12", "Game 13"), next.edges!!.map { it!!.node!!.pinotUIEntity.pinotAppIconEntityTreatment!!.unifiedEntity!!.onGame!!.title })
        assertEquals(false, next.pageInfo.hasNextPage)
    }

    @Test
    fun detailPageAndBillboardComeFromTheHeldGameAndAnUnknownGameFails() = runBlocking {
        holdGames()
        server.addPlayer("P1")
        val repo = repo("P1")

        val game = repo.getGameDetailPage(3)
        assertEquals("Game 3", game.metric.collector.title)
        assertEquals("Synopsis 3", game.metric.metrics.contextualSynopsis!!.text)
        assertEquals("com.example.game3", game.metric.into.androidInstallation!!.packageName)
        // Ten ids are expected: 2, then 4 through 12. Game 3 itself, game 1 and game 13 are
        // absent.
        assertEquals(listOf(2, 4, 5, 6, 7, 8, 9, 10, 11, 12), game.metric.metrics.similarGames!!.map { it!!.gameSummary.gameId })
        // Game 99 was never added, so the request must throw. runBlocking is nested because
        // assertThrows takes a plain lambda, not a suspending one.
        assertThrows(Exception::class.java) { runBlocking { repo.getGameDetailPage(99) } }

        // The billboard's game id is 1, the game `holdGames` set as current.
        assertEquals(1, repo.welcomePageFetcher.fetch().welcomeBillboard!!.game!!.id)
    }

    @Test
    fun anUnknownPlayerGetsNoPage() {
        holdGames()
        // P9 is signed in on the client, but no player was added to the server in this test.
        val repo = repo("P9")
        assertThrows(Exception::class.java) { runBlocking { repo.getGamePage("preplay") } }
    }
}
