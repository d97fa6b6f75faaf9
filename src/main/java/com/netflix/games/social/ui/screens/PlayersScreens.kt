/*
 * Builds social list screens on SocialListScreen. PlayersScreenScaffold makes primary text the
 * default content colour and forwards its arguments, turning isAddFriendsScreen into
 * isSearchEnabled and the header and empty slots into content and optionalContent. PlayersScreen
 * is the blocked players screen: it fills the scaffold with the blocked-player title string, the
 * blocked list test tag, and the subtitle and empty message composables from
 * BlockedPlayersPreviews. previewSections and previewEmptySections build a single BlockedPlayer
 * section, with a null second argument, holding one blocked player or none, for previews.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.AsyncResult
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.list.SectionDisplayData
import com.netflix.games.social.ui.components.list.SectionType
import com.netflix.games.social.ui.components.sections.SectionModel
import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.models.Presence
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.games.social.ui.models.items.PlayerItem
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.hawkins.consumer.tokens.theme.ColorToken
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf

/**
 * A social list screen under its [title] ([SocialListScreen]): the [headerContent] above the list,
 * the [emptyContent] while every section is empty; the add friends screen is the one without the
 * top bar's search.
 */
@Composable
fun PlayersScreenScaffold(
    title: String,
    isLoading: Boolean,
    isOnline: Boolean,
    error: ShowError,
    showOfflineScreen: Boolean,
    sections: List<SectionDisplayData>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    actionSheetUser: AsyncResult<SocialUser>,
    newInviteSheet: Pair<AppView, AsyncResult<SocialUser>>,
    sentInvitationSheet: Pair<AppView, AsyncResult<SocialUser>>,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>,
    modifier: Modifier = Modifier,
    testTag: String = "",
    isAddFriendsScreen: Boolean = false,
    headerContent: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
    emptyContent: (@Composable BoxScope.(Modifier) -> Unit)? = null,
) {
    // Text without a colour of its own (the blocked list's empty line) reads as primary text.
    CompositionLocalProvider(LocalContentColor provides ColorToken.TextPrimary.toColor()) {
        // All but the last three arguments are positional, so they must stay in SocialListScreen's
        // parameter order. The scaffold takes isOnline, error, showOfflineScreen, while
        // PlayersScreen takes showOfflineScreen, isOnline, error and reorders them when it calls
        // the scaffold. isSearchEnabled is the inverse of isAddFriendsScreen, so the default false
        // keeps search on. The header and empty slots pass through as content and optionalContent
        // and are null by default.
        SocialListScreen(
            title, isLoading, isOnline, error, showOfflineScreen, sections, uiEventHandler, clEventHandler, view,
            actionSheetUser, newInviteSheet, sentInvitationSheet, actionStates, modifier, testTag,
            isSearchEnabled = !isAddFriendsScreen,
            content = headerContent,
            optionalContent = emptyContent,
        )
    }
}

/** The blocked players screen: what blocking does above the list, a line while nobody is blocked. */
@Composable
fun PlayersScreen(
    isLoading: Boolean,
    showOfflineScreen: Boolean,
    isOnline: Boolean,
    error: ShowError,
    sections: List<SectionDisplayData>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    actionSheetUser: AsyncResult<SocialUser>,
    newInviteSheet: Pair<AppView, AsyncResult<SocialUser>>,
    sentInvitationSheet: Pair<AppView, AsyncResult<SocialUser>>,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>,
    modifier: Modifier = Modifier,
) = PlayersScreenScaffold(
    stringResource(R.string.social_player_card_blocked_player_title),
    isLoading, isOnline, error, showOfflineScreen, sections, uiEventHandler, clEventHandler, view,
    actionSheetUser, newInviteSheet, sentInvitationSheet, actionStates, modifier,
    "test_tag_blocked_players_list",
    headerContent = BlockedPlayersPreviews.subtitle,
    emptyContent = BlockedPlayersPreviews.emptyMessage,
)

/** The blocked players previews' list: one blocked player. */
internal fun previewSections(): List<SectionDisplayData> = listOf(
    SectionModel(
        SectionType.BlockedPlayer,
        null,
        persistentListOf(PlayerItem(Player("1", "name", "handle", Presence.Away, emptyList(), SocialRelationship.BLOCKED))),
    ),
)

/** The blocked players previews' empty list. */
internal fun previewEmptySections(): List<SectionDisplayData> =
    listOf(SectionModel(SectionType.BlockedPlayer, null, persistentListOf()))
