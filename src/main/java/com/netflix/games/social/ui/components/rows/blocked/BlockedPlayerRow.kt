/*
 * Draws one row for a blocked player: the player info fills the width that is left, and a compact
 * secondary unblock button sits at the end. Pressing the button sets a local flag, then sends an
 * Unblock UI event and an ActionTapped CL event. That flag arms a LaunchedEffect, which emits
 * ActionFailed whenever the unblock state it reads from actionStates is a Failure. The button is
 * disabled while unblock is Loading or Success, and tapping the row emits PlayerClicked for any
 * user type except GUEST.
 */
package com.netflix.games.social.ui.components.rows.blocked

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState as ActionState
import com.netflix.games.social.ui.areActionsEnabled
import com.netflix.games.social.ui.components.rows.PlayerInfo
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.games.social.ui.stateFor
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.tokens.HawkinsColorToken
import com.netflix.hawkins.consumer.tokens.color.colorOf
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import ia.d_2
import com.netflix.games.social.ui.events.player.toPlayer
import com.netflix.mediaclient.ui.auth.userType

/**
 * Composable method defining UI components that comprise of a blocked player row.
 *
 * Blocked player rows comprise the player info and an [ActionButton] button to unblock that player.
 *
 * @param model [PlayerModel] containing the data to populate the row.
 * @param actionStates [d_2] of [SocialAction]s along with their current [ActionState]s.
 * @param modifier [Modifier] to set to this composable.
 * @param repository [SdkAuthRepository] to get current userType.
 */
@Composable
internal fun BlockedPlayerRow(
    model: PlayerModel,
    actionStates: d_2<SocialAction, ActionState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    modifier: Modifier = Modifier,
    repository: SdkAuthRepository = SdkAuthRepository()
) {
    // Remembered only while this row stays in composition, and nothing here sets it back to false,
    // so after the first tap every new actionStates value is checked for failure.
    var showUnblockSent by remember { mutableStateOf(value = false) }
    // Reports a failed unblock once the unblock button has been pressed.
    LaunchedEffect(showUnblockSent, actionStates) {
        // Without this guard, a Failure already present when the row first composes would be
        // reported before the user tapped unblock in this row.
        if (showUnblockSent) {
            // A null actionStates leaves actionState null, which falls through to the empty else
            // branch, so no event is sent.
            val actionState = actionStates?.let {
                it.stateFor(SocialAction.UNBLOCK)
            }
            // Only a Failure sends an event; Loading, Success, Idle and null are all ignored here.
            when (actionState) {
                is ActionState.Failure -> uiEventHandler.onUiEvent(PlayerUiEvent.ActionFailed(player = model.toPlayer(), action = SocialAction.UNBLOCK))
                else -> {}
            }
        }
    }
    // Padding comes before clip, so the 4dp vertical gap sits outside the rounded shape; clip
    // comes before background, so the fill gets the 8dp corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .withTestTag("test_tag_blocked_player_row")
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colorOf(HawkinsColorToken.Background.Row))
            .then(when (repository.userType) {
                // Guests get a plain Modifier, so the row has no click handler and no click
                // indication; userType is read again on each recomposition.
                UserType.GUEST -> Modifier
                else -> Modifier.clickable {
                    onRowClicked(uiEventHandler, model)
                }
            }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives PlayerInfo all the width the button does not use, which pushes the button
        // to the end of the row.
        PlayerInfo(
            model = model,
            modifier = Modifier.weight(weight = 1F)
        )

        // A null actionStates or a missing UNBLOCK entry counts as Idle. A tap that moves the
        // state to Loading disables the button, so a second Unblock cannot be sent; Failure or
        // Idle leave it pressable for a retry.
        val hasUnblocked = when (actionStates?.get(key = SocialAction.UNBLOCK) ?: ActionState.Idle) {
            ActionState.Loading, is ActionState.Success -> true
            else -> false
        }
        // The click sets showUnblockSent before sending any event, so the effect is armed before
        // the state change those events may cause. enabled comes from all action states, while
        // disabled comes only from the unblock state.
        ActionButton(
            text = stringResource(R.string.social_unblock_player_cta),
            onClick = {
                showUnblockSent = true
                uiEventHandler.onUiEvent(
                    PlayerUiEvent.Unblock(player = model.toPlayer())
                )
                clEventHandler.onClEvent(PlayerClEvent.ActionTapped(player = model, socialAction = SocialAction.UNBLOCK, origin = view, appView = AppView.unblockButton))
            },
            modifier = Modifier.padding(horizontal = 6.dp),
            type = HawkinsButtonType.Secondary,
            size = HawkinsButtonSize.Standard,
            enabled = areActionsEnabled(actionStates),
            disabled = hasUnblocked,
            properties = ActionButtonProperties(isCompact = true)
        )
    }
}

private fun onRowClicked(uiEventHandler: UiEventHandler, model: PlayerModel) {
    uiEventHandler.onUiEvent(PlayerUiEvent.PlayerClicked(model.toPlayer()))
}
