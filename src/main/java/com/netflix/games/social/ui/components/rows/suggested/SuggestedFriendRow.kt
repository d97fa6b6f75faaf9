/*
 * Draws one row for a suggested friend: the player info fills the width that is left, and the end
 * of the row shows either an add-friend icon button or a circular progress indicator. The choice
 * depends on the INVITE state in actionStates: Loading or Success show the indicator, and any
 * other state shows the button. Pressing the button goes through onInviteClicked, which sets a
 * local flag and then sends an ActionTapped CL event and an Invite UI event. The flag arms a
 * LaunchedEffect that emits ActionFailed when the INVITE state is a Failure, and tapping anywhere
 * on the row emits PlayerClicked.
 */
package com.netflix.games.social.ui.components.rows.suggested

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.progress.HawkinsProgressIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsColorToken
import com.netflix.hawkins.consumer.tokens.color.colorOf
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import ia.d_2
import com.netflix.games.social.ui.events.player.toPlayer

/**
 * Composable method defining the UI components that comprise a suggested friend row.
 *
 * Suggested player rows comprise the player info and an icon button to invite that player.
 *
 * @param model [PlayerModel] containing the data to populate the row.
 * @param actionStates [d_2] of [SocialAction]s along with their current [ActionState]s.
 * @param modifier [Modifier] to set to this composable.
 */
@Composable
internal fun SuggestedFriendRow(
    model: PlayerModel,
    actionStates: d_2<SocialAction, ActionState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    modifier: Modifier = Modifier
) {
    // Set only by the markInvited callback and never reset here, so after the first tap the effect
    // checks every new actionStates value.
    var showInviteSent by remember {
        mutableStateOf(
            value = false
        )
    }
    // Reports a failed invite once the invite button has been pressed.
    LaunchedEffect(
        showInviteSent,
        actionStates
    ) {
        // This keeps a Failure that exists before any tap from being reported when the row first
        // composes.
        if (showInviteSent) {
            // A null actionStates gives a null actionState, which goes to the empty else branch.
            val actionState = actionStates?.let {
                it.stateFor(SocialAction.INVITE)
            }
            // Only a Failure reports ActionFailed for INVITE; every other state, and null, does
            // nothing.
            when (actionState) {
                is ActionState.Failure -> uiEventHandler.onUiEvent(
                    PlayerUiEvent.ActionFailed(
                        player = model.toPlayer(),
                        action = SocialAction.INVITE
                    )
                )

                else -> {}
            }
        }
    }
    // The row is clickable for every user, with no user-type check. Clip comes before background,
    // so the fill is rounded, and the vertical padding stays outside the shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = 4.dp
            )
            .clip(RoundedCornerShape(8.dp))
            .background(colorOf(HawkinsColorToken.Background.Row))
            .clickable { onRowClicked(uiEventHandler, model) }
            .withTestTag("test_tag_suggested_friend_row"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets PlayerInfo take all the space the trailing control does not use.
        PlayerInfo(
            model = model,
            modifier = Modifier.weight(
                weight = 1F
            )
        )

        // A null map or a missing INVITE entry counts as Idle. Loading and Success both show the
        // indicator, so after a successful invite the button does not come back while that state
        // lasts.
        when (actionStates?.get(key = SocialAction.INVITE) ?: ActionState.Idle) {
            ActionState.Loading, is ActionState.Success -> {
                // The 12dp outer padding stands in for the icon button's 12dp padding. Inside the
                // 32dp-wide circle, the 6dp inner padding on each side leaves 32 − 6 − 6 = 20dp of
                // width for the indicator.
                HawkinsProgressIndicator(
                    modifier = Modifier
                        .padding(
                            all = 12.dp
                        )
                        .width(
                            width = 32.dp
                        )
                        .clip(CircleShape)
                        .background(colorOf(HawkinsColorToken.Background.Indicator))
                        .padding(
                            all = 6.dp
                        ),
                    size = ProgressIndicatorSize.Standard,
                    strokeWidth = 2.dp
                )
            }

            else -> {
                // The state changes that follow onClick swap this button for the indicator.
                // enabled depends on all action states, not only INVITE.
                HawkinsIconButton(
                    type = HawkinsButtonType.Secondary,
                    onClick = { onInviteClicked(clEventHandler, model, view, uiEventHandler) { showInviteSent = true } },
                    icon = HawkinsIcon.AddFriend,
                    text = "Invite friend",
                    modifier = Modifier
                        .padding(
                            all = 12.dp
                        ),
                    size = HawkinsButtonSize.Small,
                    enabled = areActionsEnabled(actionStates)
                )
            }
        }
    }
}

/**
 * Converts the model with toPlayer, so the UI handler receives a player rather than the model.
 */
private fun onRowClicked(uiEventHandler: UiEventHandler, model: PlayerModel) {
    uiEventHandler.onUiEvent(
        PlayerUiEvent.PlayerClicked(model.toPlayer())
    )
}

/**
 * Receives markInvited as a lambda because the state it sets lives in the composable. This keeps
 * the click handling outside composition.
 */
private fun onInviteClicked(
    clEventHandler: ClEventHandler,
    model: PlayerModel,
    view: AppView,
    uiEventHandler: UiEventHandler,
    markInvited: () -> Unit
) {
    // Runs first, so the failure effect is armed before any event can change the INVITE state.
    markInvited()
    // The CL event carries the full model, the originating view and AppView.addFriendIconButton to
    // identify the control.
    clEventHandler.onClEvent(
        PlayerClEvent.ActionTapped(
            player = model,
            socialAction = SocialAction.INVITE,
            origin = view,
            appView = AppView.addFriendIconButton
        )
    )
    // isInvited is always true here because this path only runs when the invite button is tapped.
    uiEventHandler.onUiEvent(
        PlayerUiEvent.Invite(
            player = model.toPlayer(),
            isInvited = true
        )
    )
}
