/*
 * Covers the step from a player's action sheet into the block section, and the block panel's
 * offline guard. The first test stores P1's row for P2, opens SocialPlayerActivity through
 * showSocialModal, and goes header menu, Block, then the confirmation's Block. It then checks that
 * the block reached the server and that the activity finishes. The second test cuts the network in
 * Robolectric's connectivity shadow before opening, so only the in-game error dialog appears.
 */
package com.netflix.games.social.ui

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialPlayerActivity
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.repo.SocialRepoImpl
import com.netflix.games.social.ui.repo.SocialRepoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The sections screen (`ui/screen/SectionsScreen.kt`) of the social panel, opened by the game's social API. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class SectionsScreenTest {
    /**
     * The same world as the other panel tests: P2 with a handle, P1 signed in by the rule.
     */
    private val world = SocialScreensRule("P1") {
        addPlayer("P2")
        setHandle("P2", "bo#0002")
    }
    private val compose = createEmptyComposeRule()

    /**
     * world is the outer rule, so the platform and server are up before the compose rule starts.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(world).around(compose)

    private fun shown(text: String) = runCatching { compose.onNode(hasText(text)).assertExists() }.isSuccess

    // The header's menu closes the header and opens the block section; blocking reaches the server and ends the panel.
    @Test
    fun theHeaderOpensTheBlockSectionWhichBlocks() {
        // Stores the row before opening; NONE gives the Send friend request action, whose presence
        // shows that the sheet has loaded.
        runBlocking(Dispatchers.IO) {
            (SocialRepoProvider.provideSocialRepo() as SocialRepoImpl).host.dbService().updateEntry(
                SocialPlayerEntry(
                    "P1", "P2", "bo#0002", null, SocialRelationship.NONE, SocialNotificationState.NONE, PresenceStatus.OFFLINE,
                    null, null, null, null, emptyList(),
                ),
            )
        }
        val panel = world.open(SocialPlayerActivity::class.java) { world.social.showSocialModal("P2") }.get()
        world.until { shown("Send friend request") }
        // The dropdown's tag opens the header menu that holds Block.
        compose.onNodeWithTag("test_tag_manage_relationship_bottom_sheet_dropdown").performClick()
        world.until { shown("Block") }
        // This Block is the menu item; the sheet then swaps to the block confirmation, whose own
        // Block button is clicked next.
        compose.onNodeWithText("Block").performClick()
        // Waiting until Send friend request is gone ensures the header has closed, so the next
        // Block click lands on the confirmation.
        world.until { shown("Block this player?") && !shown("Send friend request") }
        compose.onNodeWithText("Block").performClick()
        // The block reaches the server first; only after that is the activity expected to finish.
        world.until { world.server.blocks("P1", "P2") }
        world.until { compose.waitForIdle(); panel.isFinishing }
    }

    // Offline, the block panel asks nothing of the server: the in-game error dialog, then the panel closes.
    @Test
    fun offlineTheBlockPanelShowsTheInGameErrorDialog() {
        val app: Context = ApplicationProvider.getApplicationContext()
        // A null active network makes the device read as offline to anything that asks
        // ConnectivityManager.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val panel = world.open(SocialPlayerActivity::class.java) { world.social.showBlockPlayerModal("P2") }.get()
        world.until { runCatching { compose.onNodeWithTag("test_tag_in_game_error_dialog").assertExists() }.isSuccess }
        // The confirmation sheet never appears while offline.
        assertFalse(shown("Block this player?"))
        compose.onNodeWithText("Connect to the internet and try again.").assertExists()
        compose.onNodeWithText("OK").performClick()
        // OK ends the panel's activity as well as the dialog.
        world.until { compose.waitForIdle(); panel.isFinishing }
    }
}
