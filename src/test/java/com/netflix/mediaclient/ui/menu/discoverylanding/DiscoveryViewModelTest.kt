/*
 * Runs DiscoveryViewModel with no screen around it, against a server seeded with games through
 * SignedInPlatform. The first test starts the platform and triggers the page load with
 * onNetworkChange. It waits for the loading state to return to IDLE and checks the sections, then
 * pages the second carousel from 10 to 12 items. It also checks that an impression and a click
 * each add a log record, found by substring in the logger's sink. The second test calls
 * NflxHandler directly and checks the intent it starts.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.cl.Logger
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.discovery.SignedInPlatform
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.uiInfra.provider.ServicesVerificationViaNccpGate
import com.netflix.mediaclient.ui.NetflixActivityResultTest
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.NflxHandler
import host.server.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The menu's discovery page as its view model runs it for a member: the page the server holds for
 * the current game, a section's next entities, an entity's impression and a click that opens the
 * game's detail page, each logged.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryViewModelTest {
    /**
     * JUnit creates a new instance per test, so each test gets its own server, which stop closes.
     */
    private val server = SignedInPlatform.serverWithGames()

    @After
    fun stop() {
        SignedInPlatform.resetProvider()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Matches on each record's string form, so callers compare counts before and after an action
     * instead of relying on absolute numbers.
     */
    private fun records(kind: String) = Logger.INSTANCE.sink.records().filter { it.toString().contains(kind) }

    @Test
    fun aMemberGetsTheCurrentGamesPageAndPagesASectionAndItsClicksAndImpressionsAreLogged() {
        SignedInPlatform.start()
        val context = RuntimeEnvironment.getApplication()
        val model = DiscoveryViewModelFactory(ServicesVerificationViaNccpGate.getDiscoveryRepo(), DiscoveryClImpl(), MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
            .create(DiscoveryViewModel::class.java)

        // The test relies on this call to start the page fetch, then polls pageLoadingState until
        // it is IDLE.
        model.onNetworkChange(context)
        SignedInPlatform.idleUntil { model.discoveryViewState.value.pageLoadingState == LoadingState.IDLE }
        val page = model.discoveryViewState.value.data!!
        assertEquals(listOf("edge:current-game", "edge:puzzles", "edge:arcade"), page.pages.map { it.sectionEdgeId })
        assertEquals("Game 1", model.currentGameState.value.title)
        assertTrue(model.gamesLogoState.value.isNotBlank())

        val puzzles = page.pages[1] as ServerElementSectionData.CarouselSectionData
        assertEquals(10, puzzles.items.size)
        model.fetchMoreGamesForSection(puzzles)
        // The section is read back from the current state rather than from the earlier puzzles
        // object, which still holds the first 10 items.
        SignedInPlatform.idleUntil { (model.discoveryViewState.value.data!!.pages[1] as ServerElementSectionData.CarouselSectionData).items.size == 12 }

        // Counted first so the wait below needs a new Presented record, not an earlier one.
        val presented = records("Presented").size
        val entity = puzzles.items.first()
        model.onEntityImpression(entity)
        SignedInPlatform.idleUntil { records("Presented").size > presented }
        // The first puzzle entity is game 2, the same id the click below must pass to the detail
        // page.
        assertTrue(records("Presented").last().toString().contains("\"gameId\":2"))

        // A started activity supplies the context onEntityClicked launches from, and its shadow
        // records the intent it starts.
        val menu = Robolectric.buildActivity(NetflixActivityResultTest.FlowActivity::class.java).setup()
        model.onEntityClicked(entity, menu.get())
        val opened = shadowOf(menu.get()).nextStartedActivity
        assertEquals(GdpActivity::class.java.name, opened.component!!.className)
        assertEquals(2, opened.getIntExtra("GdpActivity_ARG_KEY_GAME_ID", 0))
        SignedInPlatform.idleUntil { records("gameDetails").isNotEmpty() }
        menu.pause().stop().destroy()
    }

    @Test
    fun aCardForTheNetflixAppOpensItAtTheGame() {
        val app = RuntimeEnvironment.getApplication()
        // Only the package and a data URL ending in game id 2 are checked; the effect of the null
        // and 7 arguments is not examined.
        NflxHandler.openInNetflixApp(app, 2, null, 7)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("com.netflix.mediaclient" to "https://www.netflix.com/game/2", opened.`package` to opened.dataString)
    }
}
