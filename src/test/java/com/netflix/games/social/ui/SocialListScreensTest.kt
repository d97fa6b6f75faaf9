/*
 * Exercises the friends list, find friends and blocked players activities, each started by its own
 * static method from the application and built by world.open. Each test seeds the server
 * relationship and the matching row in the social database, because the screens list stored
 * players. For lists with players, the refresh shows an error dialog, which closeTheListError
 * dismisses before the row is used. Actions reach the server through the screens, and the tests
 * then wait on both server state and the resulting screen text.
 */
package com.netflix.games.social.ui

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.social.BlockedPlayersActivity
import com.netflix.games.social.FindFriendsActivity
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.repo.SocialRepoImpl
import com.netflix.games.social.ui.repo.SocialRepoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The friends list, find friends and blocked players screens, opened by their own starts, with the
 * player acting on them. A listed player's entry cannot be read from the server (the playerFields
 * adapter's id key is a hidden string), so a list with players answers its error path and the
 * screens show the stored players: the tests store them as the social database would hold them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class SocialListScreensTest {
    /**
     * P2 exists with handle bo#0002 on the server; the rule adds P1 and signs it in.
     */
    private val world = SocialScreensRule("P1") {
        addPlayer("P2")
        setHandle("P2", "bo#0002")
    }
    private val compose = createEmptyComposeRule()

    /**
     * world wraps the compose rule, so screens are built only after the platform has started.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(world).around(compose)

    private fun shown(text: String) = runCatching { compose.onNode(hasText(text)).assertExists() }.isSuccess

    /**
     * The relationship decides where the row appears: INCOMING_INVITE in the friends list with
     * Accept, SUGGESTED in find friends, and BLOCKED in the blocked list with Unblock.
     */
    private fun store(relationship: SocialRelationship) = runBlocking(Dispatchers.IO) {
        val repo = SocialRepoProvider.provideSocialRepo() as SocialRepoImpl
        repo.host.dbService().updateEntry(
            SocialPlayerEntry(
                "P1", "P2", "bo#0002", null, relationship, SocialNotificationState.NONE, PresenceStatus.OFFLINE,
                null, null, null, null, emptyList(),
            ),
        )
    }

    /** The list's refresh cannot read the listed player: the error dialog, closed with OK. */
    private fun closeTheListError() {
        // The dialog appears asynchronously after the screen opens, so its OK button is awaited
        // first.
        world.until { shown("OK") }
        compose.onNodeWithText("OK").performClick()
        // Waiting until OK is gone keeps later text lookups and clicks from reaching the dialog.
        world.until { !shown("OK") }
    }

    @Test
    fun anEmptyFriendsListOffersToAddFriends() {
        // Nothing is stored and the server has no friends for P1, so the empty state shows.
        val screen = world.open(FriendsListActivity::class.java) { FriendsListActivity.start(it, true) }.get()
        world.until { shown("Add friends to see when they're playing.") }
        compose.onNodeWithText("Add Friends").performClick()
        // The button starts FindFriendsActivity from the screen; peek leaves the intent queued,
        // and the next read takes it to check its class.
        world.until { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(FindFriendsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    // The bar's back arrow (the top bars' compiled lambda, FriendsComposables) goes back.
    @Test
    fun theBackArrowClosesTheFriendsList() {
        val screen = world.open(FriendsListActivity::class.java) { FriendsListActivity.start(it, true) }.get()
        world.until { shown("Add friends to see when they're playing.") }
        // The top bar's back arrow is found by its content description.
        compose.onNodeWithContentDescription("Back").performClick()
        world.until { screen.isFinishing }
    }

    @Test
    fun thePlayerAcceptsAnInvitationFromTheFriendsList() {
        // P2 has invited P1 on the server, and the stored INCOMING_INVITE row gives the list an
        // Accept button.
        world.server.addInvitation("P2", "P1")
        store(SocialRelationship.INCOMING_INVITE)
        world.open(FriendsListActivity::class.java) { FriendsListActivity.start(it, true) }
        closeTheListError()
        world.until { shown("bo#0002") }
        compose.onNodeWithText("Accept").performClick()
        // Acceptance is judged on the server before the list is checked.
        world.until { world.server.areFriends("P1", "P2") }
        // The friends and the invitations are two flows of the database, each updated in its own
        // time: the list comes to show the friend and no invitation.
        world.until { shown("My friends") && !shown("Accept") }
    }

    @Test
    fun findFriendsAnswersAnUnknownHandleAndSendsAnInvitation() {
        // A SUGGESTED row makes P2 appear among the suggestions.
        store(SocialRelationship.SUGGESTED)
        world.open(FindFriendsActivity::class.java) { FindFriendsActivity.start(it, true) }
        world.until { shown("bo#0002") }
        // An unknown handle is typed and submitted with the IME action, which runs the search.
        compose.onNodeWithTag("test_tag_search_by_handle_input_field").performTextInput("nobody#0000")
        compose.onNodeWithTag("test_tag_search_by_handle_input_field").performImeAction()
        world.until { shown("No player has that game handle.") }

        // The invite button is found by its content description; the server must then hold exactly
        // one invitation from P1, addressed to P2.
        compose.onNodeWithContentDescription("Invite friend").performClick()
        world.until { world.server.invitationsSentBy("P1") == setOf("P2") }
        // Invited, the player is no longer a suggestion.
        world.until { !shown("bo#0002") }
    }

    // A tapped player row opens that player's action sheet on the list; its menu's Block opens the block panel there.
    @Test
    fun aTappedSuggestedPlayerIsBlockedFromItsActionSheet() {
        store(SocialRelationship.SUGGESTED)
        world.open(FindFriendsActivity::class.java) { FindFriendsActivity.start(it, true) }
        world.until { shown("bo#0002") }
        // Tapping the handle opens the action sheet inside FindFriendsActivity, not in a new
        // activity.
        compose.onNodeWithText("bo#0002").performClick()
        world.until { runCatching { compose.onNodeWithTag("test_tag_manage_relationship_bottom_sheet_dropdown").assertExists() }.isSuccess }
        compose.onNodeWithTag("test_tag_manage_relationship_bottom_sheet_dropdown").performClick()
        world.until { shown("Block") }
        // The first Block is the menu item; the second, after the confirmation shows, is the
        // confirming button.
        compose.onNodeWithText("Block").performClick()
        world.until { shown("Block this player?") }
        compose.onNodeWithText("Block").performClick()
        world.until { world.server.blocks("P1", "P2") }
    }

    @Test
    fun thePlayerUnblocksABlockedPlayer() {
        // The block is set on both sides, so Unblock has something to undo.
        world.server.addBlock("P1", "P2")
        store(SocialRelationship.BLOCKED)
        world.open(BlockedPlayersActivity::class.java) { BlockedPlayersActivity.launch(it, true) }
        closeTheListError()
        world.until { shown("bo#0002") }
        compose.onNodeWithText("Unblock").performClick()
        // The unblock reaches the server first, then the row leaves the list and the empty text
        // takes its place.
        world.until { !world.server.blocks("P1", "P2") }
        world.until { shown("You haven't blocked anyone.") }
    }

    // Offline at the start: the full-screen offline state, and no list is asked for.
    @Test
    fun offlineTheBlockedListShowsTheOfflineScreen() {
        val app: Context = ApplicationProvider.getApplicationContext()
        // The device is offline before the screen starts.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        world.open(BlockedPlayersActivity::class.java) { BlockedPlayersActivity.launch(it, true) }
        world.until { shown("You're offline") }
        // fetchSemanticsNodes returns an empty list instead of failing, so this asserts that no
        // Unblock button exists at all.
        assertTrue(compose.onAllNodesWithText("Unblock").fetchSemanticsNodes().isEmpty())
    }
}
