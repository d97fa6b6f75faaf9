/*
 * Opens OnlineVisibilityActivity through its start method inside SocialScreensRule, built for P1,
 * and drives the Compose screen it shows. The rule chain makes world the outer rule, so its server
 * exists before the compose rule starts and is torn down after it. Each step polls with
 * world.until, because the screen loads and saves the setting asynchronously.
 */
package com.netflix.games.social.ui

import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.netflix.games.social.OnlineVisibilityActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The online visibility screen, opened as its activity's start opens it, with the player choosing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class OnlineVisibilityScreenTest {
    /**
     * The setup block is empty, so each test adds what it needs to world.server.
     */
    private val world = SocialScreensRule("P1") {}
    /**
     * An empty compose rule starts no activity of its own; the screen comes from world.open.
     */
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(world).around(compose)

    /**
     * Turns a failed existence assertion into false, so the check can be polled.
     */
    private fun shown(text: String) = runCatching { compose.onNode(hasText(text)).assertExists() }.isSuccess

    /** The option row whose title is [text]. */
    private fun row(text: String) = compose.onNode(hasText(text) and isSelectable())

    @Test
    fun thePlayerSeesTheSettingAndChoosesOnlyYou() {
        // Stored before the screen opens, so its first load finds the FRIENDS scope.
        world.server.addPrivacySetting("P1", "GAME_PRESENCE", "FRIENDS")
        world.open(OnlineVisibilityActivity::class.java) { OnlineVisibilityActivity.start(it, true) }
        world.until { shown("Only you") }
        row("Friends").assertIsSelected()
        row("Only you").assertIsNotSelected()

        compose.onNodeWithText("Only you").performClick()
        // First waits for the server to hold the choice, then waits for the row to show it as
        // selected.
        world.until { world.server.privacyScope("P1", "GAME_PRESENCE") == "YOU" }
        world.until { runCatching { row("Only you").assertIsSelected() }.isSuccess }
        row("Friends").assertIsNotSelected()
    }

    // A player without the setting gets the error dialog; closing it goes back from the screen.
    @Test
    fun withoutTheSettingTheErrorDialogClosesTheScreen() {
        // P1 has no GAME_PRESENCE setting here; get() returns the opened activity, so the test can
        // check that it is finishing.
        val screen = world.open(OnlineVisibilityActivity::class.java) { OnlineVisibilityActivity.start(it, true) }.get()
        world.until { shown("OK") }
        // The options are not shown together with the error dialog.
        assertTrue(!shown("Only you"))
        compose.onNodeWithText("OK").performClick()
        world.until { screen.isFinishing }
    }
}
