/*
 * Builds the player rows of the social lists and the pieces they share: a row layout with trailing
 * actions, a button that follows one action's load state, and an adapter for events. Row events
 * pass through rememberRowEvents, which turns player and invite events into list events and drops
 * those that have no list counterpart before they reach the list's handler. An action button reads
 * one player's per-action state map. When tapped, it sends its event first and logs the choice
 * second.
 */
package com.netflix.games.social.ui.components.players.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.friends.PlayerRow
import com.netflix.games.social.ui.components.rows.blocked.BlockedPlayerRow
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.events.player.toListEvent
import com.netflix.games.social.ui.events.social.SocialUiEvent
import com.netflix.games.social.ui.events.social.toListEvent as toListEventOfInvite
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sociallist.SocialListClEvent
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/** The rows of the list shown only while [visible]. */
@Composable
fun RowVisibility(visible: Boolean, content: @Composable () -> Unit) {
    // While hidden, the content is not composed at all, so its remembered state is lost and starts
    // fresh when it shows again.
    if (visible) content()
}

/** A friend's row; a blocked player's row is the blocked player row, with Unblock. */
@Composable
fun FriendRow(
    player: SocialPlayer,
    states: ImmutableMap<SocialAction, LoadState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier,
) = if (player.relationship == SocialRelationship.BLOCKED) {
    // Blocked players get the full blocked row with the adapted handler, plus an SdkAuthRepository
    // built from the application context.
    BlockedPlayerRow(player, states, rememberRowEvents(uiEventHandler), clEventHandler, appView, modifier, SdkAuthRepository(LocalContext.current.applicationContext))
} else {
    // Every other relationship gets the plain player row with an empty action slot, so it shows no
    // buttons.
    ListedPlayerRow(player, modifier) {}
}

/**
 * The list's [uiEventHandler] as the player rows call it: a tapped row opens the
 * player's action sheet on the list (its view model loads the player), the rows' actions reach the
 * list as its events.
 */
@Composable
internal fun rememberRowEvents(uiEventHandler: UiEventHandler): UiEventHandler {
    // The adapter is keyed on the list handler, so rows keep the same handler instance until the
    // list handler itself changes.
    return remember(uiEventHandler) {
        // When a conversion gives null, the event is dropped rather than passed on. For example, a
        // PlayerUiEvent whose toListEvent is null never reaches the list. Events of any other kind
        // pass unchanged.
        UiEventHandler { event ->
            when (event) {
                is PlayerUiEvent -> event.toListEvent()?.let { uiEventHandler.onUiEvent(it) }
                is SocialUiEvent -> event.toListEventOfInvite()?.let { uiEventHandler.onUiEvent(it) }
                else -> uiEventHandler.onUiEvent(event)
            }
        }
    }
}

/** The row of a player the current profile has invited: the request is shown as sent. */
@Composable
fun InviteRow(player: SocialPlayer, uiEventHandler: UiEventHandler, modifier: Modifier = Modifier) =
    ListedPlayerRow(player, modifier) {
        // The trailing slot holds a fixed label in the secondary colour instead of buttons, so the
        // sent request offers no action.
        HawkinsText(stringResource(R.string.social_player_card_player_sent_request), color = HawkinsTokens.Color.Secondary)
    }

/** The player's row: the player, then its [actions]. */
@Composable
internal fun ListedPlayerRow(player: SocialPlayer, modifier: Modifier, actions: @Composable RowScope.() -> Unit) {
    // Every row carries the same test tag. The full width gives the weighted child below a fixed
    // space to share.
    Row(modifier.fillMaxWidth().withTestTag("test_tag_player_row"), verticalAlignment = Alignment.CenterVertically) {
        // The unweighted action row is measured first, and the player info takes the width that is
        // left, so long names shrink the info instead of pushing the buttons off screen.
        PlayerRow(player, Modifier.weight(1f))
        // Action buttons sit 6 dp apart.
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), content = actions)
    }
}

/**
 * A button that asks for [action] on [player] ([event]) and logs the choice of the [control]; it
 * shows the action's progress and is gone once the action succeeded.
 */
@Composable
internal fun ActionButton(
    states: ImmutableMap<SocialAction, LoadState<Unit>>?,
    player: SocialPlayer,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    action: SocialAction,
    control: AppView,
    label: Int,
    type: HawkinsButtonType,
    event: () -> SocialListUiEvent,
) {
    // A missing map or a missing entry for the action counts as Idle.
    val state = states?.get(action) ?: LoadState.Idle
    // After success the button leaves composition and nothing takes its place. For example, Accept
    // vanishes once the accept succeeds.
    if (state is LoadState.Success) return
    // While Loading, the button is disabled and shows progress, so a second tap cannot send the
    // event again. Idle and Failure both leave it enabled. The event is built by calling event()
    // at tap time, and the width is the label's max intrinsic width.
    HawkinsButton(
        type = type,
        label = stringResource(label),
        onClick = {
            uiEventHandler.onUiEvent(event())
            clEventHandler.onClEvent(SocialListClEvent.ActionSelected(player, action, control))
        },
        modifier = Modifier.width(IntrinsicSize.Max),
        size = HawkinsButtonSize.Small,
        enabled = state != LoadState.Loading,
        loading = state == LoadState.Loading,
    )
}
