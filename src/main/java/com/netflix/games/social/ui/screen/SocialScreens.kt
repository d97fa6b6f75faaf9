package com.netflix.games.social.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialPanels
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.blocked.BlockedPlayersViewModel
import com.netflix.games.social.ui.components.common.ErrorDialogFromCode
import com.netflix.games.social.ui.components.friends.PlayerRow
import com.netflix.games.social.ui.components.friends.list.EmptyFriendsState
import com.netflix.games.social.ui.components.header.SectionTitle
import com.netflix.games.social.ui.components.playerlist.PlayerListType
import com.netflix.games.social.ui.components.rows.blocked.BlockedPlayerRow
import com.netflix.games.social.ui.components.rows.suggested.SuggestedFriendRow
import com.netflix.games.social.ui.components.search.SearchByHandleInput
import com.netflix.games.social.ui.components.topbar.SocialTopBar
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.events.player.logTo
import com.netflix.games.social.ui.events.player.toListEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sociallist.SocialListClEvent
import com.netflix.games.social.ui.sociallist.SocialPlayersViewModel
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.games.social.ui.viewmodel.FindFriendsViewModel
import com.netflix.games.social.ui.viewmodel.FriendsListViewModel
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/** The friends list: an add-friends button, then the incoming invitations and the friends. */
@Composable
fun FriendsListScreen(viewModel: FriendsListViewModel, modifier: Modifier = Modifier) {
    val requests by viewModel.friendRequests.collectAsStateWithLifecycle()
    val friends by viewModel.friends.collectAsStateWithLifecycle()
    val actions by viewModel.actionStates().collectAsStateWithLifecycle()
    SocialPlayersScaffold(
        viewModel,
        stringResource(R.string.social_friends_screen_title),
        "test_tag_friends_list_screen",
        isEmpty = requests.isEmpty() && friends.isEmpty(),
        modifier = modifier,
        emptyContent = { EmptyFriendsState(viewModel::openFindFriends, Modifier.align(Alignment.Center)) },
    ) {
        item {
            HawkinsButton(
                HawkinsButtonType.Secondary,
                stringResource(R.string.social_friends_screen_add_friends_cta_button),
                viewModel::openFindFriends,
                HawkinsIcon.AddFriend,
                Modifier.fillMaxWidth().padding(vertical = 12.dp).withTestTag("test_tag_add_friends_button"),
                size = HawkinsButtonSize.Large,
            )
        }
        players(viewModel, null, requests, PlayerListType.IncomingInvite) { player ->
            ActionButton(viewModel, actions, player, SocialAction.DECLINE_INVITE, AppView.declineFriendIconButton, R.string.social_dismiss_request_cta, HawkinsButtonType.Secondary) {
                SocialListUiEvent.DeclineInvite(player.playerId())
            }
            ActionButton(viewModel, actions, player, SocialAction.ACCEPT_INVITE, AppView.acceptFriendIconButton, R.string.social_accept_request_cta, HawkinsButtonType.Primary) {
                SocialListUiEvent.AcceptInvite(player.playerId())
            }
        }
        players(viewModel, R.string.social_friends_screen_my_friends_section_header, friends, PlayerListType.MyFriend) {}
    }
}

/** Find friends: the search by game handle with the player it found, then the suggested players. */
@Composable
fun FindFriendsScreen(viewModel: FindFriendsViewModel, modifier: Modifier = Modifier) {
    val search by viewModel.search.collectAsStateWithLifecycle()
    val suggestions by viewModel.suggestions.collectAsStateWithLifecycle()
    val actions by viewModel.actionStates().collectAsStateWithLifecycle()
    val rows = rowHandlers(viewModel)
    val inviteButton: @Composable (SocialPlayer) -> Unit = { player ->
        if (player.relationship == SocialRelationship.OUTGOING_INVITE) {
            HawkinsText(stringResource(R.string.social_player_card_player_sent_request), color = HawkinsTokens.Color.Secondary)
        } else if (player.relationship != SocialRelationship.CONNECTED) {
            ActionButton(viewModel, actions, player, SocialAction.INVITE, AppView.addFriendIconButton, R.string.social_player_card_send_friend_request_cta_button, HawkinsButtonType.Primary) {
                SocialListUiEvent.SendFriendInvite(player.playerId())
            }
        }
    }
    SocialPlayersScaffold(viewModel, stringResource(R.string.social_add_friends_screen_title), "test_tag_add_friends_screen", modifier = modifier) {
        item {
            SearchByHandleInput(
                viewModel.getUiEventHandler(),
                when (val state = search) {
                    is RequestState.Success -> RequestState.Success(Unit)
                    is RequestState.Error -> state
                    RequestState.Loading -> RequestState.Loading
                    RequestState.Idle -> RequestState.Idle
                },
                Modifier.padding(vertical = 12.dp),
            )
        }
        (search as? RequestState.Success)?.let { found ->
            players(viewModel, null, listOf(found.data), PlayerListType.SuggestedFriend, inviteButton)
        }
        players(viewModel, R.string.social_add_friends_screen_suggested_friends_section_header, suggestions, PlayerListType.SuggestedFriend, playerRow = { player ->
            SuggestedFriendRow(player, actions[player.playerId()], rows.first, rows.second, viewModel.view)
        })
    }
}

/** The blocked players, each with its unblock button; a line says what blocking does. */
@Composable
fun BlockedPlayersScreen(viewModel: BlockedPlayersViewModel, modifier: Modifier = Modifier) {
    val blocked by viewModel.blockedPlayers.collectAsStateWithLifecycle()
    val actions by viewModel.actionStates().collectAsStateWithLifecycle()
    val rows = rowHandlers(viewModel)
    SocialPlayersScaffold(
        viewModel,
        stringResource(R.string.social_player_card_blocked_player_title),
        "test_tag_blocked_players_screen",
        isEmpty = blocked.isEmpty(),
        modifier = modifier,
        emptyContent = {
            HawkinsText(
                stringResource(R.string.social_blocked_list_empty_message),
                Modifier.align(Alignment.Center).padding(12.dp).withTestTag("test_tag_empty_blocked_players"),
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        },
    ) {
        item {
            HawkinsText(
                stringResource(R.string.social_blocked_list_subtitle),
                Modifier.fillMaxWidth().padding(vertical = 10.dp),
                color = HawkinsTokens.Color.Secondary,
                textAlign = TextAlign.Center,
                maxLines = 3,
            )
        }
        players(viewModel, null, blocked, PlayerListType.BlockedPlayer, playerRow = { player ->
            BlockedPlayerRow(player, actions[player.playerId()], rows.first, rows.second, viewModel.view, repository = SdkAuthRepository(LocalContext.current.applicationContext))
        })
    }
}

/**
 * A social list screen: its top bar, then the list (or [emptyContent] once the server's lists are
 * known to be empty), the loading state until the first reload answers, the offline states, and
 * the error dialog, whose close reaches the view model.
 */
@Composable
private fun SocialPlayersScaffold(
    viewModel: SocialPlayersViewModel,
    title: String,
    testTag: String,
    modifier: Modifier = Modifier,
    isEmpty: Boolean = false,
    emptyContent: (@Composable androidx.compose.foundation.layout.BoxScope.() -> Unit)? = null,
    list: LazyListScope.() -> Unit,
) {
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isLoaded by viewModel.isLoaded.collectAsStateWithLifecycle()
    val isOnline by viewModel.isNetworkAvailable().collectAsStateWithLifecycle()
    val error by viewModel.errorState().collectAsStateWithLifecycle()
    val handler = viewModel.getUiEventHandler()
    BoxWithConstraints(modifier.fillMaxSize().withTestTag(testTag)) {
        val narrowed = if (overWidthThreshold()) Modifier.widthIn(max = width_narrowed_content) else Modifier
        Column(Modifier.windowInsetsPadding(WindowInsets.systemBars), horizontalAlignment = Alignment.CenterHorizontally) {
            SocialTopBar(title, handler)
            Box(narrowed.fillMaxSize().padding(horizontal = 12.dp)) {
                when {
                    !isOnline && !isLoaded -> OfflineHintFullScreen(Modifier.align(Alignment.Center)) {
                        handler.onUiEvent(BaseUiEvent.RetryConnectivity)
                    }
                    isLoading -> LoadingScreen(Modifier.align(Alignment.Center))
                    isEmpty && emptyContent != null -> emptyContent()
                    else -> LazyColumn(Modifier.fillMaxSize(), content = list)
                }
            }
        }
        AnimatedOfflineHint(
            !isOnline && isLoaded,
            stringResource(R.string.social_offline_screen_body),
            !overWidthThreshold(),
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
        )
    }
    if (error.isShown) {
        ErrorDialogFromCode(
            { handler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.errorId)) },
            Modifier.withTestTag("test_tag_social_list_error_dialog"),
            error.code,
        )
    }
}

/** A section of [players] under [header] (none for null); each row is [playerRow], else the player row ending with its [actions]. */
private fun LazyListScope.players(
    viewModel: SocialPlayersViewModel,
    header: Int?,
    players: List<SocialPlayer>,
    list: PlayerListType,
    playerRow: (@Composable (SocialPlayer) -> Unit)? = null,
    actions: @Composable (SocialPlayer) -> Unit = {},
) {
    if (players.isEmpty()) return
    header?.let { item { SectionTitle(stringResource(it), Modifier.padding(vertical = 8.dp)) } }
    itemsIndexed(players, key = { _, player -> "$list/${player.uniqueKey()}" }) { row, player ->
        LaunchedEffect(player.uniqueKey()) {
            viewModel.clEventHandler().onClEvent(SocialListClEvent.RowPresented(player, list, row))
        }
        if (playerRow != null) {
            playerRow(player)
        } else {
            Row(Modifier.fillMaxWidth().withTestTag("test_tag_player_row"), verticalAlignment = Alignment.CenterVertically) {
                PlayerRow(player, Modifier.weight(1f))
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) { actions(player) }
            }
        }
    }
}

/**
 * A button that asks the view model for [action] on [player] ([event]) and logs the choice of the
 * [control]; it shows the action's progress and is gone once the action succeeded.
 */
@Composable
private fun ActionButton(
    viewModel: SocialPlayersViewModel,
    states: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>,
    player: SocialPlayer,
    action: SocialAction,
    control: AppView,
    label: Int,
    type: HawkinsButtonType,
    event: () -> SocialListUiEvent,
) {
    val state = states[player.playerId()]?.get(action) ?: LoadState.Idle
    if (state is LoadState.Success) return
    HawkinsButton(
        type = type,
        label = stringResource(label),
        onClick = {
            viewModel.getUiEventHandler().onUiEvent(event())
            viewModel.clEventHandler().onClEvent(SocialListClEvent.ActionSelected(player, action, control))
        },
        modifier = Modifier.width(IntrinsicSize.Max),
        size = HawkinsButtonSize.Small,
        enabled = state != LoadState.Loading,
        loading = state == LoadState.Loading,
    )
}

/**
 * The handlers of the first commit's player rows: their events reach the list's view model as its
 * list events, their CL events its CL logger; a tapped row opens the player's sheet (the social
 * panels' player card).
 */
@Composable
private fun rowHandlers(viewModel: SocialPlayersViewModel): Pair<UiEventHandler, ClEventHandler> {
    val context = LocalContext.current
    return remember(viewModel) {
        val handler = viewModel.getUiEventHandler()
        UiEventHandler { event ->
            when (event) {
                is PlayerUiEvent.PlayerClicked -> SocialPanels.showSocial(context, event.player)
                is PlayerUiEvent -> event.toListEvent()?.let { handler.onUiEvent(it) }
                else -> handler.onUiEvent(event)
            }
        } to ClEventHandler { event -> if (event is PlayerClEvent) event.logTo(viewModel.clLogger) else viewModel.clEventHandler().onClEvent(event) }
    }
}
