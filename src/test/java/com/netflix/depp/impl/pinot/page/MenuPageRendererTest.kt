/*
 * Runs the discovery menu end to end under Robolectric against a local game server that
 * SignedInPlatform starts. The show-home-menu flow starts MenuActivity. Its page draws a Puzzles
 * row that loads more games when scrolled to its end. Clicking a card opens the game details
 * activity with that game's id and logs the card's impression.
 */
package com.netflix.depp.impl.pinot.page

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import com.netflix.cl.Logger
import com.netflix.games.discovery.SignedInPlatform
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.GameAppContext
import host.server.GameServer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The menu's page as the program renders it: MenuActivity, opened by SdkUiImpl's show-home-menu
 * flow, draws the server stand-in's page through the page renderer, section router
 * and carousel layout.
 */
@RunWith(RobolectricTestRunner::class)
class MenuPageRendererTest {
    /**
     * An empty compose rule, because the activity under test sets its own content.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = SignedInPlatform.serverWithGames()
    private lateinit var menu: ActivityController<MenuActivity>

    @After
    fun stop() {
        // Lets pending composition finish before tearing the activity down, then restores the
        // provider, the server and the endpoint property so later tests see none of this run's
        // state.
        compose.waitForIdle()
        if (::menu.isInitialized) menu.pause().stop().destroy()
        SignedInPlatform.resetProvider()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Matches records by their JSON text, so the kind string appearing anywhere in a record
     * counts.
     */
    private fun records(kind: String) = Logger.INSTANCE.sink.records().filter { it.toString().contains(kind) }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun theMenuPageShowsItsSectionsPagesARowAtItsEndAndACardOpensItsGamesDetailPage() {
        SignedInPlatform.start()
        // UNDISPATCHED on Unconfined runs the flow on this thread until its first suspension, and
        // the next line expects the menu intent to be queued by then.
        GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            GameAppContext.getInstance(app).uiApi.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_POST_PLAY)
        }
        val started: Intent = shadowOf(app).nextStartedActivity
        menu = Robolectric.buildActivity(MenuActivity::class.java, started).setup()
        SignedInPlatform.idleUntil { compose.onAllNodesWithText("Puzzles").fetchSemanticsNodes().isNotEmpty() }

        // The Puzzles row holds the server's first ten games; scrolled to its end it asks for the rest.
        val puzzles = { compose.onAllNodes(hasScrollToIndexAction() and hasParent(hasTestTag("DiscoveryDeppPage")))[0] }
        puzzles().assert(hasAnyDescendant(hasText("Game 2")))
        // Index 9 is the last of the first ten games, and scrolling there asks for the next page;
        // index 11 succeeds only once that page has arrived.
        puzzles().performScrollToIndex(9)
        SignedInPlatform.idleUntil { runCatching { puzzles().performScrollToIndex(11) }.isSuccess }
        compose.onNodeWithText("Game 13").assertExists()

        puzzles().performScrollToIndex(0)
        compose.onNodeWithText("Game 2").performClick()
        // The click starts the activity from the menu activity, so the intent is read from that
        // activity's shadow rather than the application's.
        val opened = shadowOf(menu.get()).nextStartedActivity
        assertEquals(GdpActivity::class.java.name, opened.component!!.className)
        // The default of 0 applies when the extra is absent, so a missing id fails the check.
        assertEquals(2, opened.getIntExtra("GdpActivity_ARG_KEY_GAME_ID", 0))
        // The card's impression, reported by the carousel's tracker, was logged.
        SignedInPlatform.idleUntil { records("Presented").any { it.toString().contains("\"gameId\":2") } }
    }
}
