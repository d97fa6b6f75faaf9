/*
 * Opens the game detail activity with the extras a card sends, a game id and the tracking info as
 * a string, over a signed-in platform whose server holds numbered games. open waits until the
 * detail fragment's view model leaves the loading state, so each test sees the page after success
 * or failure. The Compose rule then finds the text the server's game data produced. Every
 * controller goes into opened, so teardown can destroy them after Compose goes idle and then reset
 * the platform provider and close the server.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.netflix.games.discovery.SignedInPlatform
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import androidx.lifecycle.ViewModelProvider
import host.server.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The game detail page, opened as a card opens it, shows the game the server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "port")
class GdpActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = SignedInPlatform.serverWithGames()

    /**
     * Holds the controllers the test still owns. A test that destroys one itself removes it first,
     * so teardown does not destroy it a second time.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<GdpActivity>>()

    @After
    fun stop() {
        // Lets the tap's animations end first, so no recomposer is left waiting for frames of a
        // destroyed window (the next Compose test would never go idle).
        compose.waitForIdle()
        opened.forEach { it.pause().stop().destroy() }
        SignedInPlatform.resetProvider()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun open(gameId: Int): GdpActivity {
        // The tracking info travels in its toString form, with the game id repeated inside it.
        val intent = Intent(RuntimeEnvironment.getApplication(), GdpActivity::class.java)
            .putExtra("GdpActivity_ARG_KEY_GAME_ID", gameId)
            .putExtra("GdpActivity_ARG_KEY_TRACKING_INFO", GameTrackingInfo(gameId, 1001, "request-1", 1, 0, 0).toString())
        val controller = Robolectric.buildActivity(GdpActivity::class.java, intent).setup()
        opened += controller
        val activity = controller.get()
        // The page's content lives in a fragment tagged GdpFragment. Its view model, scoped to
        // that fragment, holds the fetch state.
        val fragment = activity.supportFragmentManager.findFragmentByTag("GdpFragment")!!
        val model = ViewModelProvider(fragment).get(GdpViewModel::class.java)
        // Waits for either end of the fetch, so the test for a game the server lacks can read Fail
        // right after open.
        SignedInPlatform.idleUntil { model.state.value !is Async.Loading }
        return activity
    }

    @Test
    fun theDetailPageShowsTheHeldGameAndASimilarGameOpensItsOwnPage() {
        SignedInPlatform.start()
        val activity = open(3)

        compose.onNodeWithText("Synopsis 3").assertExists()
        compose.onNodeWithText("Studio 3").performScrollTo().assertExists()
        // Game 4 appears as a similar game lower on the page, so it is scrolled into view before
        // the click that starts its own detail page.
        compose.onNodeWithText("Game 4").performScrollTo().performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GdpActivity::class.java.name, next.component!!.className)
        // The default of 0 makes a missing extra fail the check.
        assertEquals(4, next.getIntExtra("GdpActivity_ARG_KEY_GAME_ID", 0))
    }

    @Test
    fun aDetailPageRestoredFromItsSavedStateFetchesTheGameAgain() {
        SignedInPlatform.start()
        open(3)
        // Taken out of opened because this test destroys it itself, which leaves only the restored
        // controller for teardown.
        val first = opened.removeAt(0)
        val saved = Bundle()
        // Saving the state between stop and destroy captures the bundle that a re-created activity
        // is given.
        first.pause().stop().saveInstanceState(saved).destroy()
        // Rebuilt with the same intent and the saved bundle. The test waits for Success on the new
        // fragment's view model, so the page must fetch again rather than show a carried-over
        // result.
        val restored = Robolectric.buildActivity(GdpActivity::class.java, first.get().intent).setup(saved)
        opened += restored
        val model = ViewModelProvider(restored.get().supportFragmentManager.findFragmentByTag("GdpFragment")!!).get(GdpViewModel::class.java)
        SignedInPlatform.idleUntil { model.state.value is Async.Success }
        compose.onNodeWithText("Synopsis 3").assertExists()
    }

    @Test
    fun aGameTheServerDoesNotHoldShowsTheErrorPage() {
        SignedInPlatform.start()
        // The server holds no game 99, so the fetch ends in Fail.
        val activity = open(99)
        val model = ViewModelProvider(activity.supportFragmentManager.findFragmentByTag("GdpFragment")!!).get(GdpViewModel::class.java)
        assertTrue(model.state.value is Async.Fail)
    }
}
