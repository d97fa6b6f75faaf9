/*
 * PlayerCardTest opens the social API's player modal with an entry placed in the social database
 * and a GameServer that serves P2's picture. PlayerCardRulesTest composes PlayerCard on its own
 * and swaps the shown entry and width through Compose state. It checks what the card shows for
 * each presence, relationship, block time, evidence and width. Both tests build entries with the
 * top-level entry helper, which fixes the profile to P1 and the player to P2.
 */
package com.netflix.games.social.ui

import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import com.netflix.e.ProvideImageLoader
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialPlayerActivity
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.playercard.PlayerCard
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.repo.SocialRepoImpl
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.image.noopImageLoader
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The defaults give a player with no game, block time, evidence or avatar, and the notification
 * state is always NONE.
 */
private fun entry(
    handle: String?,
    relationship: SocialRelationship,
    presence: PresenceStatus,
    game: String? = null,
    blockedAt: Long? = null,
    evidence: List<SocialEvidence> = emptyList(),
    avatarUrl: String? = null,
) = SocialPlayerEntry(
    "P1", "P2", handle, avatarUrl, relationship, SocialNotificationState.NONE, presence,
    null, game, null, blockedAt, evidence,
)

/** The player card of the social API's player modal, with the server stand-in's player. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class PlayerCardTest {
    // The block runs with the rule's server as its receiver, which makes P2 a friend of P1 with
    // the handle bo#0002.
    private val world = SocialScreensRule("P1") {
        addPlayer("P2")
        setHandle("P2", "bo#0002")
        addFriends("P1", "P2")
    }
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(world).around(compose)

    private fun shown(text: String) = runCatching { compose.onNode(hasText(text)).assertExists() }.isSuccess

    // The listed player's entry cannot be read from the server (the hidden id key): stored as the
    // social database holds it, with the picture the server serves.
    @Test
    fun theSocialModalShowsTheFriendsCard() {
        // The write runs on Dispatchers.IO and finishes before the modal opens. The cast throws if
        // the provider returns another repository. The avatar URL comes from the server, so the
        // card's picture request reaches it.
        runBlocking(Dispatchers.IO) {
            (SocialRepoProvider.provideSocialRepo() as SocialRepoImpl).host.dbService().updateEntry(
                entry(
                    "bo#0002", SocialRelationship.CONNECTED, PresenceStatus.ONLINE, "Quavorio",
                    evidence = listOf(SocialEvidence.SAME_ACCOUNT), avatarUrl = world.server.avatarUrl("P2"),
                ),
            )
        }
        // The modal is opened by the social API's showSocialModal call for P2, not by an intent
        // built here.
        world.open(SocialPlayerActivity::class.java) { world.social.showSocialModal("P2") }
        world.until { shown("Playing Quavorio") }
        // The name text sits under a merged node, so the unmerged tree is searched.
        compose.onNodeWithTag("test_tag_social_player_card_name", useUnmergedTree = true).assertTextEquals("bo#0002")
        assertTrue(shown("On your Netflix account"))
        // Passes once the server has served P2's avatar, which means the card fetched its picture
        // from the URL in the entry.
        world.until { world.server.avatarServed("P2") }
    }
}

/** The card's rules: what it shows of a player, by presence, relationship, block, evidence and width. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerCardRulesTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * One state holds both the entry and the width, and null shows nothing. start calls setContent
     * once, and show only changes this state, so every case recomposes the same content.
     */
    private var card by mutableStateOf<Pair<SocialPlayerEntry, Int>?>(null)

    private fun start() = compose.setContent {
        ProvideImageLoader(noopImageLoader()) {
            card?.let { (entry, width) -> PlayerCard(SocialPlayer(entry), Modifier.requiredWidth(width.dp)) }
        }
    }

    private fun show(entry: SocialPlayerEntry, width: Int = 320) {
        // The state is set on the UI thread while idle, and waitForIdle then lets the
        // recomposition finish before any check.
        compose.runOnIdle { card = entry to width }
        compose.waitForIdle()
    }

    /**
     * Searches the unmerged tree for a substring and returns a boolean instead of asserting, so
     * absence can be checked as well.
     */
    private fun has(text: String) = compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Like has, but matches a test tag, so the tests can tell which layout or node the card built.
     */
    private fun tagged(tag: String) = compose.onAllNodes(hasTestTag(tag), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theGameShowsOnlyForAnAvailableFriendWithATitle() {
        start()
        // The game line needs CONNECTED, ONLINE and a non-blank title together. Each following
        // case drops one of them, and the blank " " title counts as none.
        show(entry("bo#0002", SocialRelationship.CONNECTED, PresenceStatus.ONLINE, "Quavorio"))
        assertTrue(has("Playing Quavorio"))
        show(entry("bo#0002", SocialRelationship.CONNECTED, PresenceStatus.OFFLINE, "Quavorio"))
        assertFalse(has("Playing"))
        show(entry("bo#0002", SocialRelationship.SUGGESTED, PresenceStatus.ONLINE, "Quavorio"))
        assertFalse(has("Playing"))
        show(entry("bo#0002", SocialRelationship.CONNECTED, PresenceStatus.ONLINE, " "))
        assertFalse(has("Playing"))
    }

    @Test
    fun theBlockDateAndTheSameAccountShowWhenTheEntryHoldsThem() {
        start()
        // 12:00 UTC falls on 15 March in any zone from UTC-12 to less than twelve hours ahead, so
        // the shown date does not depend on where the test runs.
        val blocked = Instant.parse("2024-03-15T12:00:00Z").toEpochMilli()
        show(entry("bo#0002", SocialRelationship.BLOCKED, PresenceStatus.OFFLINE, blockedAt = blocked))
        compose.onNodeWithTag("test_tag_social_player_card_evidence_blocked_datestamp", useUnmergedTree = true)
            .assertTextEquals("Blocked 3/15/24")
        // A blocked entry without evidence shows no same-account line, and the following entry,
        // which is not blocked, shows no block date.
        assertFalse(has("On your Netflix account"))
        show(entry("bo#0002", SocialRelationship.CONNECTED, PresenceStatus.OFFLINE, evidence = listOf(SocialEvidence.SAME_ACCOUNT)))
        assertTrue(has("On your Netflix account"))
        assertFalse(tagged("test_tag_social_player_card_evidence_blocked_datestamp"))
    }

    @Test
    fun aNarrowCardStacksAWideOneLinesUpAndANamelessOneShowsNoName() {
        start()
        // At 320 dp the card lays out narrow and at 480 dp wide, so the switch between layouts
        // lies above 320 dp and at most 480 dp.
        show(entry("bo#0002", SocialRelationship.NONE, PresenceStatus.OFFLINE), width = 320)
        assertTrue(tagged("test_tag_social_player_card_narrow"))
        assertTrue(tagged("test_tag_social_player_card_name"))
        show(entry("bo#0002", SocialRelationship.NONE, PresenceStatus.OFFLINE), width = 480)
        assertTrue(tagged("test_tag_social_player_card_wide"))
        assertFalse(tagged("test_tag_social_player_card_narrow"))
        // With a null handle, the name node is left out entirely rather than shown empty.
        show(entry(null, SocialRelationship.NONE, PresenceStatus.OFFLINE))
        assertFalse(tagged("test_tag_social_player_card_name"))
    }

    // Outside previews the card needs an image loader; without one it fails rather than showing a card.
    @Test
    fun withoutAnImageLoaderTheCardFails() {
        val failure = runCatching {
            compose.setContent { PlayerCard(SocialPlayer(entry("bo#0002", SocialRelationship.NONE, PresenceStatus.OFFLINE))) }
            compose.waitForIdle()
        }.exceptionOrNull()
        // The failure itself is the assertion message, so a different exception, or none, is
        // reported when the check fails.
        assertTrue("$failure", failure is IllegalArgumentException)
    }
}
