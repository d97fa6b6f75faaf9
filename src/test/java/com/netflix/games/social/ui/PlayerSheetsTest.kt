/*
 * Robolectric tests that drive the social player panels end to end. SocialScreensRule builds
 * player P1 with a known P2 and a server. Each test stores the P1–P2 relationship in the local
 * database, opens SocialPlayerActivity with a modal call, and polls with world.until for text or
 * server state. It then checks the server's records and whether the activity is finishing. The
 * rule chain starts world before the compose rule and tears it down after.
 */
package com.netflix.games.social.ui

import androidx.activity.ComponentDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialPlayerActivity
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.repo.SocialRepoImpl
import com.netflix.games.social.ui.repo.SocialRepoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The player panels (the action sheet, the block and report panels, each a bottom sheet), opened by the
 * game's social API (its modals) through the SDK UI's social panels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class PlayerSheetsTest {
    /**
     * Built around P1, with P2 on the server under handle bo#0002; store() writes the same handle
     * into the local entry so both sides agree.
     */
    private val world = SocialScreensRule("P1") {
        addPlayer("P2")
        setHandle("P2", "bo#0002")
    }
    /**
     * Empty, because the content comes from the activity each test opens rather than from
     * setContent.
     */
    private val compose = createEmptyComposeRule()

    /**
     * world is the outer rule, so its setup runs before the compose rule's and its teardown runs
     * after.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(world).around(compose)

    /**
     * Turns assertExists into a Boolean that world.until can poll; any failure counts as not
     * shown, not only a missing node.
     */
    private fun shown(text: String) = runCatching { compose.onNode(hasText(text)).assertExists() }.isSuccess

    /**
     * Writes P1's entry for the player straight into the repository's database on the IO
     * dispatcher and blocks until done, so the panel finds the relationship locally; player
     * defaults to P2.
     */
    private fun store(relationship: SocialRelationship, player: String = "P2") = runBlocking(Dispatchers.IO) {
        (SocialRepoProvider.provideSocialRepo() as SocialRepoImpl).host.dbService().updateEntry(
            SocialPlayerEntry(
                "P1", player, "bo#0002", null, relationship, SocialNotificationState.NONE, PresenceStatus.OFFLINE,
                null, null, null, null, emptyList(),
            ),
        )
    }

    /**
     * Runs the panel call inside the opened activity; the tests use the returned activity to check
     * isFinishing.
     */
    private fun open(panel: () -> Unit) = world.open(SocialPlayerActivity::class.java) { panel() }.get()

    // The server refuses the block (it already holds it): the error dialog, then the block sheet again.
    @Test
    fun aFailedBlockShowsTheErrorAndKeepsTheSheet() {
        // The server already holds this block, so the block request made from the sheet fails.
        world.server.addBlock("P1", "P2")
        store(SocialRelationship.NONE)
        val sheet = open { world.social.showBlockPlayerModal("P2") }
        world.until { shown("Block this player?") }
        compose.onNodeWithText("Block").performClick()
        world.until { shown("OK") }
        compose.onNodeWithText("OK").performClick()
        // Both conditions must hold: the dialog is gone and the block sheet is shown again, not
        // only the dialog closed.
        world.until { !shown("OK") && shown("Block this player?") }
        // The activity is still alive, so the failure left the panel open.
        assertFalse(sheet.isFinishing)
    }

    @Test
    fun theReportPanelSendsTheReasonsAndTheWords() {
        store(SocialRelationship.NONE)
        val sheet = open { world.social.showReportPlayerModal("P2") }
        world.until { shown("Report this player?") }
        // Choosing this reason makes isInappropriateBehavior true in the sent report while
        // isInappropriateGameHandle stays false.
        compose.onNodeWithText("Inappropriate behavior").performClick()
        compose.onNodeWithTag("test_tag_report_confirmation_bottom_sheet_additional_info").performTextInput("Rude in chat")
        compose.onNodeWithText("Report").performClick()
        // Waits until the server has recorded the report; single() then also checks that exactly
        // one was sent.
        world.until { world.server.reportsBy("P1").isNotEmpty() }
        val report = world.server.reportsBy("P1").single()
        assertEquals("P2", report.get("playerUCID").asString)
        assertEquals("Rude in chat", report.get("reason").asString)
        assertEquals(true, report.get("isInappropriateBehavior").asBoolean)
        assertEquals(false, report.get("isInappropriateGameHandle").asBoolean)
        // waitForIdle inside the loop lets compose settle before each check of isFinishing.
        world.until { compose.waitForIdle(); sheet.isFinishing }
    }

    // The report's words field grows with its lines (from one up to five).
    @Test
    fun theReportWordsFieldGrowsWithItsLines() {
        store(SocialRelationship.NONE)
        open { world.social.showReportPlayerModal("P2") }
        world.until { shown("Report this player?") }
        val field = compose.onNodeWithTag("test_tag_report_confirmation_bottom_sheet_additional_info")
        field.performTextInput("Rude")
        // Height with one line; the next input adds two newlines, making three lines, still under
        // five.
        val oneLine = field.fetchSemanticsNode().size.height
        field.performTextInput("\nin\nchat")
        // Lets the layout update before the field is measured again.
        compose.waitForIdle()
        assertTrue(field.fetchSemanticsNode().size.height > oneLine)
    }

    // The back key closes the block panel (its bottom sheet's dialog) without blocking, and with it the panel.
    @Test
    fun theBackKeyClosesTheBlockPanel() {
        store(SocialRelationship.NONE)
        val sheet = open { world.social.showBlockPlayerModal("P2") }
        world.until { shown("Block this player?") }
        (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        // Back went to the sheet's own dialog dispatcher, not the activity's, yet the activity
        // must still finish.
        world.until { compose.waitForIdle(); sheet.isFinishing }
        // The server holds no P1–P2 block, so back did not confirm the block.
        assertFalse(world.server.blocks("P1", "P2"))
    }

    // The back key closes the player's action sheet, and with it the panel.
    @Test
    fun theBackKeyClosesTheActionSheet() {
        store(SocialRelationship.NONE)
        val sheet = open { world.social.showSocialModal("P2") }
        // With no relationship, the action sheet offers a friend request, and the wait looks for
        // that text.
        world.until { shown("Send friend request") }
        (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        world.until { compose.waitForIdle(); sheet.isFinishing }
    }

    // The server takes no report of a player it does not know: the error dialog, then the report sheet again.
    @Test
    fun aFailedReportShowsTheErrorAndKeepsTheSheet() {
        // P9 is stored locally but was never added to the server, so the server refuses the
        // report.
        store(SocialRelationship.NONE, player = "P9")
        val sheet = open { world.social.showReportPlayerModal("P9") }
        world.until { shown("Report this player?") }
        compose.onNodeWithText("Inappropriate behavior").performClick()
        compose.onNodeWithTag("test_tag_report_confirmation_bottom_sheet_additional_info").performTextInput("Rude in chat")
        compose.onNodeWithText("Report").performClick()
        world.until { shown("OK") }
        compose.onNodeWithText("OK").performClick()
        world.until { !shown("OK") && shown("Report this player?") }
        assertFalse(sheet.isFinishing)
        // Nothing reached the server from P1.
        assertEquals(emptyList<Any>(), world.server.reportsBy("P1"))
    }

    @Test
    fun theSocialPanelRemovesAFriend() {
        // Friends on the server and CONNECTED locally, so the sheet opens with the
        // manage-relationship dropdown.
        world.server.addFriends("P1", "P2")
        store(SocialRelationship.CONNECTED)
        open { world.social.showSocialModal("P2") }
        // The dropdown has no text to match, so it is polled by tag with the same runCatching
        // pattern as shown().
        world.until { runCatching { compose.onNodeWithTag("test_tag_manage_relationship_bottom_sheet_dropdown").assertExists() }.isSuccess }
        compose.onNodeWithTag("test_tag_manage_relationship_bottom_sheet_dropdown").performClick()
        world.until { shown("Remove friend") }
        compose.onNodeWithText("Remove friend").performClick()
        // First the server must drop the friendship, then the sheet must switch back to offering a
        // friend request.
        world.until { !world.server.areFriends("P1", "P2") }
        world.until { shown("Send friend request") }
    }

    // A player the device never stored cannot be looked up by id: the error dialog, then the panel closes.
    @Test
    fun anUnknownPlayerGivesTheErrorAndClosesThePanel() {
        // No store() call, so the local database holds no entry for P2.
        val sheet = open { world.social.showSocialModal("P2") }
        world.until { shown("OK") }
        // The friend actions never appear before the error.
        assertFalse(shown("Remove friend"))
        compose.onNodeWithText("OK").performClick()
        world.until { compose.waitForIdle(); sheet.isFinishing }
    }
}
