package com.netflix.games.social.ui.components.players.suggestions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.players.rows.ActionButton
import com.netflix.games.social.ui.components.players.rows.ListedPlayerRow
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/** A suggested (or found) player's row, with Send friend request. */
@Composable
fun SuggestionRow(
    player: SocialPlayer,
    states: ImmutableMap<SocialAction, LoadState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier,
) = ListedPlayerRow(player, modifier) {
    ActionButton(states, player, uiEventHandler, clEventHandler, SocialAction.INVITE, AppView.addFriendIconButton, R.string.social_player_card_send_friend_request_cta_button, HawkinsButtonType.Primary) {
        SocialListUiEvent.SendFriendInvite(player.playerId())
    }
}
