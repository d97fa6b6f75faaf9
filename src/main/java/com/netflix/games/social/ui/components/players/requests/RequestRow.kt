package com.netflix.games.social.ui.components.players.requests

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

/** A received invitation's row, with Dismiss and Accept. */
@Composable
fun RequestRow(
    player: SocialPlayer,
    states: ImmutableMap<SocialAction, LoadState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier,
) = ListedPlayerRow(player, modifier) {
    ActionButton(states, player, uiEventHandler, clEventHandler, SocialAction.DECLINE_INVITE, AppView.declineFriendIconButton, R.string.social_dismiss_request_cta, HawkinsButtonType.Secondary) {
        SocialListUiEvent.DeclineInvite(player.playerId())
    }
    ActionButton(states, player, uiEventHandler, clEventHandler, SocialAction.ACCEPT_INVITE, AppView.acceptFriendIconButton, R.string.social_accept_request_cta, HawkinsButtonType.Primary) {
        SocialListUiEvent.AcceptInvite(player.playerId())
    }
}
