/*
 * Renders one incoming invite as a clickable row with invite details plus decline and accept
 * controls, reporting clicks as CL and UI events to the two handlers. Each control reads its own
 * entry in actionStates and shows either a button or a circular spinner. Clicking a button sets a
 * remembered flag and emits the request event. A keyed effect then watches actionStates and sends
 * ActionCompleted for this item once that action reports Success. The flags are never cleared, so
 * after one click every later Success for that action triggers the completion event again.
 */
package com.netflix.games.social.ui.components.rows.invite

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState as ActionState
import com.netflix.games.social.ui.actionsEnabled
import com.netflix.games.social.ui.components.rows.InviteDetails
import com.netflix.games.social.ui.events.social.SocialClEvent
import com.netflix.games.social.ui.events.social.SocialUiEvent
import com.netflix.games.social.ui.models.SocialItem
import com.netflix.games.social.ui.stateOf
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.progress.HawkinsProgressIndicator
import com.netflix.hawkins.consumer.component.progress.HawkinsProgressIndicatorStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsColors
import com.netflix.hawkins.consumer.tokens.resolver.resolveColor
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import ia.d
import com.netflix.games.social.ui.models.id

/**
 * Row to show an incoming invite with the dismiss and accept buttons.
 * A button is replaced by a progress indicator while its action is loading.
 */
@Composable
fun IncomingInviteRow(
    item: SocialItem,
    actionStates: d<SocialAction, ActionState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    modifier: Modifier = Modifier,
) {

    // Dismiss only this item after we have processed the API call for decline.
    var declineClicked by remember {
        mutableStateOf(false)
    }

    // Set once accept is clicked; the item is dismissed once the accept action succeeded.
    var acceptClicked by remember {
        mutableStateOf(false)
    }

    // Keys on both the flag and actionStates, so the effect restarts on a click and on every new
    // actionStates value. A Success present before the click is acted on only once the flag flips.
    // A null actionStates skips stateOf entirely and falls into the empty else branch.
    LaunchedEffect(declineClicked, actionStates) {
        if (declineClicked) {
            // Once decline is processed
            when (actionStates?.stateOf(SocialAction.DECLINE_INVITE)) {
                is ActionState.Success -> {
                    uiEventHandler.onUiEvent(
                        SocialUiEvent.ActionCompleted(item.id(), SocialAction.DECLINE_INVITE)
                    )
                }
                else -> {}
            }
        }
    }

    // Mirrors the decline effect for ACCEPT_INVITE. The two flags are independent, so each action
    // completes on its own Success.
    LaunchedEffect(acceptClicked, actionStates) {
        if (acceptClicked) {
            // Once accept is processed
            when (actionStates?.stateOf(SocialAction.ACCEPT_INVITE)) {
                is ActionState.Success -> {
                    uiEventHandler.onUiEvent(
                        SocialUiEvent.ActionCompleted(item.id(), SocialAction.ACCEPT_INVITE)
                    )
                }
                else -> {}
            }
        }
    }

    // The whole surface is clickable and sends ItemClicked with the item id. The clip comes before
    // background so the surface color is drawn inside the 8dp rounded corners, and the vertical
    // padding sits outside that shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("incomingInviteRow")
            .padding(vertical = 4.dp, horizontal = 0.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(resolveColor(HawkinsColors.Background.Surface))
            .clickable {
                uiEventHandler.onUiEvent(
                    SocialUiEvent.ItemClicked(item.id())
                )
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the details all width left after the two fixed-size controls are
        // measured, so long invite text shrinks instead of pushing the buttons off the row.
        InviteDetails(
            item = item,
            modifier = Modifier
                .weight(1f)
        )

        // A null actionStates or a missing DECLINE_INVITE entry both fall back to Idle, so a fresh
        // row shows the button.
        val declineState = actionStates?.get(SocialAction.DECLINE_INVITE) ?: ActionState.Idle
        // The button appears for every state except Loading and InProgress. Idle, Success and
        // failure states all keep the button visible.
        if (declineState != ActionState.Loading && declineState !is ActionState.InProgress) {
            // Order in onClick: the flag is set first so the effect starts watching, then the CL
            // click is logged with declineFriendIconButton, then Dismiss is sent for this id with
            // true.
            HawkinsButton(
                type = HawkinsButtonType.Secondary,
                onClick = {
                    declineClicked = true
                    clEventHandler.onClEvent(
                        SocialClEvent.ActionButtonClicked(item,
                            SocialAction.DECLINE_INVITE, view, AppView.declineFriendIconButton)
                    )
                    uiEventHandler.onUiEvent(
                        SocialUiEvent.Dismiss(item.id(), true)
                    )
                },
                icon = HawkinsIcon.Cross,
                text = stringResource(R.string.social_dismiss_request_cta),
                modifier = Modifier
                    .padding(vertical = 12.dp, horizontal = 6.dp),
                size = HawkinsButtonSize.Small,
                enabled = actionsEnabled(actionStates)
            )
        } else {
            // Keeps the same 12dp/6dp outer padding as the decline button it replaces. The 32dp
            // circle with 6dp inner padding leaves a 20dp spinner drawn on the control background.
            HawkinsProgressIndicator(
                modifier = Modifier
                    .padding(vertical = 12.dp, horizontal = 6.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(resolveColor(HawkinsColors.Background.Control))
                    .padding(6.dp),
                style = HawkinsProgressIndicatorStyle.Standard,
                strokeWidth = 2.dp,
            )
        }

        // Same Idle fallback as decline, read from the ACCEPT_INVITE entry, so either control can
        // spin while the other still shows its button.
        val acceptState = actionStates?.get(SocialAction.ACCEPT_INVITE) ?: ActionState.Idle
        if (acceptState != ActionState.Loading && acceptState !is ActionState.InProgress) {
            // Unlike decline, this sends Accept rather than Dismiss and logs
            // acceptFriendIconButton. The 12dp end padding gives the last control in the row a
            // wider margin than the 6dp between the two buttons.
            HawkinsButton(
                type = HawkinsButtonType.Secondary,
                onClick = {
                    acceptClicked = true
                    clEventHandler.onClEvent(
                        SocialClEvent.ActionButtonClicked(item,
                            SocialAction.ACCEPT_INVITE, view, AppView.acceptFriendIconButton)
                    )
                    uiEventHandler.onUiEvent(
                        SocialUiEvent.Accept(item.id(), true)
                    )
                },
                icon = HawkinsIcon.Check,
                text = stringResource(R.string.social_accept_request_cta),
                modifier = Modifier
                    .padding(start = 6.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                size = HawkinsButtonSize.Small,
                enabled = actionsEnabled(actionStates),
            )
        } else {
            // Uses the accept button's asymmetric padding so the spinner sits where the button
            // was, with the same 32dp circle and 6dp inset as the decline spinner.
            HawkinsProgressIndicator(
                modifier = Modifier
                    .padding(start = 6.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(resolveColor(HawkinsColors.Background.Control))
                    .padding(6.dp),
                style = HawkinsProgressIndicatorStyle.Standard,
                strokeWidth = 2.dp,
            )
        }
    }
}
