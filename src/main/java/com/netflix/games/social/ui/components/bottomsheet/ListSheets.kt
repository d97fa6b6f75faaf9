package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.AsyncResult
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.players.requests.RequestRow
import com.netflix.games.social.ui.components.players.rows.FriendRow
import com.netflix.games.social.ui.components.players.rows.InviteRow
import com.netflix.games.social.ui.components.players.suggestions.SuggestionRow
import com.netflix.games.social.ui.models.PlayerItem
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import com.netflix.games.social.ui.models.items.PlayerItem as rowFor

/** The sheet of the friend the list selected ([PlayerSheet]). */
@Composable
fun ActionBottomSheet(
    user: AsyncResult<SocialUser>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
) = PlayerSheet(user, uiEventHandler, clEventHandler, appView, actionStates, modifier)

/** The sheet of the received invitation the list selected on the screen [sheet]'s first. */
@Composable
fun NewInviteActionBottomSheet(
    sheet: Pair<AppView, AsyncResult<SocialUser>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
) = PlayerSheet(sheet.second, uiEventHandler, clEventHandler, sheet.first, actionStates, modifier)

/** The sheet of the sent invitation the list selected on the screen [sheet]'s first. */
@Composable
fun SentInvitationActionBottomSheet(
    sheet: Pair<AppView, AsyncResult<SocialUser>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
) = PlayerSheet(sheet.second, uiEventHandler, clEventHandler, sheet.first, actionStates, modifier)

/**
 * While a player is selected ([LoadState.Success]), a bottom sheet with the player's row and its
 * actions, until the person dismisses it. The list screens' view models select no player (their
 * rows carry the actions), so these sheets stay closed there.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PlayerSheet(
    user: AsyncResult<SocialUser>,
    ui: UiEventHandler,
    cl: ClEventHandler,
    appView: AppView,
    states: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>,
    modifier: Modifier,
) {
    val player = (user as? LoadState.Success)?.data ?: return
    var open by remember(player) { mutableStateOf(true) }
    if (!open) return
    ModalBottomSheet({ open = false }, modifier) {
        when (val row = rowFor(player)) {
            is PlayerItem.Friend -> FriendRow(player, states[player.playerId()], ui, cl, appView)
            is PlayerItem.Invite -> InviteRow(player, ui)
            is PlayerItem.Request -> RequestRow(player, states[player.playerId()], ui, cl, appView)
            is PlayerItem.Suggestion -> SuggestionRow(player, states[player.playerId()], ui, cl, appView)
        }
    }
}
