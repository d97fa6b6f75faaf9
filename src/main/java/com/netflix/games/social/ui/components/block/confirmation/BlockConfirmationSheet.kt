/*
 * Shows a bottom sheet that asks the user to confirm blocking a player, or offers an unblock
 * instead when the loaded player's relationship is already BLOCKED. BlockConfirmationSheet reads
 * the load state and sets the shared isUnblockFlow flag during composition. It logs analytics in
 * effects, builds the title and the confirm and cancel actions, and hands them to
 * SocialBottomSheet. The sheet's content lambda calls BlockInfoContent, which picks a side-by-side
 * or stacked list of education items plus a subtitle, all of which read isUnblockFlow. Success,
 * cancel and close all reach the caller through onConfirm: the Boolean asks for dismissal, and the
 * event, if any, says what happened.
 */
package com.netflix.games.social.ui.components.block.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.social.config.SheetDismissConfig
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.LoadState as AsyncState
import com.netflix.games.social.ui.areActionsEnabled
import com.netflix.games.social.ui.areActionsSettled
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction
import com.netflix.hawkins.consumer.component.header.SheetHeader
import com.netflix.hawkins.consumer.component.icon.EducationIcon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.theme.TextColorToken
import com.netflix.hawkins.consumer.tokens.theme.TypographyToken
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import ia.d
import com.netflix.games.social.ui.components.bottomsheet.actions.SheetActions
import com.netflix.games.social.ui.components.sheet.common.SocialBottomSheet
import com.netflix.games.social.ui.events.player.playerId

/**
 * Education items used in the unblock flow; two items, so the wide layout splits its row into
 * halves instead of thirds.
 */
private val blockedInfoItems =
    listOf(
        InfoItem(EducationIcon.Primary, R.string.social_block_education_info_already_blocked),
        InfoItem(EducationIcon.Secondary, R.string.social_block_education_info_2),
    )

// Set on every composition of the sheet and read by the info composables and click handlers.
private var isUnblockFlow = false

/**
 * Chooses the layout from the available width. When overBottomSheetWidthThreshold returns true,
 * the items sit side by side in one row; otherwise each item gets its own full-width row in a
 * vertical stack.
 */
@Composable
private fun BoxWithConstraintsScope.BlockInfoContent() {
    if (overBottomSheetWidthThreshold()) {
        BlockInfoRowList()
    } else {
        BlockInfoColumnList()
    }
}

/**
 * Wide layout: each item is an icon-over-text column. Weight 1f gives every item an equal share of
 * the row, so three block items each take a third of the width.
 */
@Composable
private fun BlockInfoRowList() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The list is picked here from the shared flag, so whatever value the sheet assigned
            // in this composition decides between the two- and three-item sets.
            for (info in if (isUnblockFlow) blockedInfoItems else infoItems) {
                InfoItemColumn(info, Modifier.weight(1f))
            }
        }
        Spacer(modifier = Modifier.height(18.dp))
        BlockSubtitle()
    }
}

/**
 * Narrow layout: each item is an icon-beside-text row stretched to full width, with 8.dp between
 * rows.
 */
@Composable
private fun BlockInfoColumnList() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (info in if (isUnblockFlow) blockedInfoItems else infoItems) {
                InfoItemRow(info, Modifier.fillMaxWidth())
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        BlockSubtitle()
    }
}

/**
 * Education items used in the block flow.
 */
private val infoItems =
    listOf(
        InfoItem(EducationIcon.Primary, R.string.social_block_education_info_1),
        InfoItem(EducationIcon.Secondary, R.string.social_block_education_info_2),
        InfoItem(EducationIcon.Tertiary, R.string.social_block_education_info_3),
    )

/**
 * Entry point that composes the confirmation sheet for a player, driven by uiState and the
 * per-action states in actions.
 */
@Suppress("LongMethod")
@Composable
fun BlockConfirmationSheet(
    uiState: Pair<AppView, AsyncState<SocialPlayer>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    actions: d<SocialAction, AsyncState<Unit>>?,
    onConfirm: (Boolean, PlayerUiEvent?) -> Unit,
    modifier: Modifier = Modifier,
    metadata: SheetDismissConfig? = null,
) {
    val (appView, progress) = uiState
    // While loading has not started, nothing is composed at all, not even an empty sheet.
    if (progress == AsyncState.Idle) return
    val context = LocalContext.current
    // Player is non-null only in the Success state. Loading and error states therefore get no
    // title, no actions, and no shown or closed analytics.
    val player = (progress as? AsyncState.Success)?.data
    // Must be assigned before SocialBottomSheet composes the content. Otherwise the info lists and
    // the subtitle would read the value left over from an earlier composition.
    isUnblockFlow = player?.relationship == SocialRelationship.BLOCKED
    if (isUnblockFlow) {
        // This runs in an effect, so the error event is logged once when the sheet shows a
        // blocked player, not on every composition.
        LaunchedEffect(Unit) {
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.socialApi,
                    null,
                    ErrorDetails(
                        "SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED",
                        StatusCode.SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED.value.toString(),
                        true,
                        null,
                        null,
                    ),
                    null,
                    NetflixPlatformProvider.gameSdkType,
                    null,
                ),
            )
        }
    }
    // Keyed on uiState, so the effect restarts whenever the app view or the load state changes.
    // For example, Loading followed by Success logs SheetShown once, at Success, because the
    // Loading run has no player.
    LaunchedEffect(uiState) {
        if (player != null) {
            clEventHandler.onClEvent(
                PlayerClEvent.SheetShown(
                    player,
                    appView,
                    AppView.blockPlayer,
                ),
            )
        }
    }
    val sheetModifier = modifier.withTestTag("test_tag_block_confirmation_bottom_sheet")
    // No header while the player is not yet loaded. Once loaded, the header text follows the flow.
    val title =
        if (player == null) {
            null
        } else {
            SheetHeader(
                if (isUnblockFlow) {
                    context.getString(R.string.social_player_card_blocked_player_title)
                } else {
                    context.getString(R.string.social_block_player_sheet_title)
                },
                SheetHeader.TextAlignment.Center,
            )
        }
    val sheetActions =
        if (progress is AsyncState.Success) {
            // Captured so the click and success lambdas below refer to the player loaded in this
            // composition.
            val target = progress.data
            // A missing entry in the action map counts as idle.
            val actionState =
                if (isUnblockFlow) {
                    actions?.get(SocialAction.UNBLOCK) ?: AsyncState.Idle
                } else {
                    actions?.get(SocialAction.BLOCK) ?: AsyncState.Idle
                }
            // Both the Loading and InProgress states count as loading for the confirm button.
            val isLoading = actionState == AsyncState.Loading || actionState is AsyncState.InProgress
            val isSuccess = actionState is AsyncState.Success
            // Buttons are clickable only when actions are both enabled and settled. The same flag
            // is passed to the confirm and the cancel action.
            val isEnabled = areActionsEnabled(actions) && areActionsSettled(actions)
            val confirmText =
                if (isUnblockFlow) {
                    context.getString(R.string.social_player_card_unblock_action)
                } else {
                    context.getString(R.string.social_block)
                }
            val confirmAction =
                PrimaryAction(
                    confirmText,
                    onClick = {
                        if (isUnblockFlow) {
                            uiEventHandler.onUiEvent(PlayerUiEvent.Unblock(target.playerId))
                            clEventHandler.onClEvent(
                                PlayerClEvent.ActionClicked(
                                    target,
                                    SocialAction.UNBLOCK,
                                    appView,
                                    AppView.unblockButton,
                                ),
                            )
                        } else {
                            uiEventHandler.onUiEvent(PlayerUiEvent.Block(target.playerId))
                            clEventHandler.onClEvent(
                                PlayerClEvent.ActionClicked(
                                    target,
                                    SocialAction.BLOCK,
                                    appView,
                                    AppView.blockPlayer,
                                ),
                            )
                        }
                    },
                )
            // Called once the confirm action reports success. Dismissal defaults to true when no
            // metadata is given, and the completed event names whichever action this flow
            // performed.
            val onSuccess = {
                onConfirm(
                    metadata?.dismissOnConfirm ?: true,
                    PlayerUiEvent.ActionCompleted(
                        target.playerId,
                        if (isUnblockFlow) SocialAction.UNBLOCK else SocialAction.BLOCK,
                    ),
                )
            }
            val cancelText = context.getString(R.string.social_action_cancel)
            val cancelAction =
                SecondaryAction(cancelText) {
                    // Dismisses only when metadata exists and dismissOnCancel is true. In every
                    // other case the sheet stays open and a CancelBlock event is passed on, in
                    // either flow.
                    if (metadata?.dismissOnCancel == true) {
                        onConfirm(true, null)
                    } else {
                        onConfirm(false, PlayerUiEvent.CancelBlock(target.playerId))
                    }
                    clEventHandler.onClEvent(
                        PlayerClEvent.CancelClicked(
                            target,
                            appView,
                            AppView.blockPlayer,
                        ),
                    )
                }
            // The secondary action is hidden once the action has succeeded, so cancel cannot be
            // pressed after a completed block or unblock.
            SheetActions(
                confirmAction,
                isEnabled,
                isLoading,
                isSuccess,
                onSuccess,
                cancelAction,
                isEnabled,
                showSecondaryAction = !isSuccess,
            )
        } else {
            null
        }
    // SocialBottomSheet receives the load state, the content, the header, the actions and a close
    // callback. It gets only the enabled check, without the settled one used for the buttons.
    SocialBottomSheet(
        progress,
        { BlockInfoContent() },
        sheetModifier,
        title,
        sheetActions,
        {
            // Closing before the player has loaded still calls onConfirm, but skips the
            // SheetClosed analytics because there is no player to report.
            if (player != null) {
                clEventHandler.onClEvent(
                    PlayerClEvent.SheetClosed(
                        player,
                        appView,
                        AppView.blockPlayer,
                    ),
                )
            }
            // Close dismisses by default when metadata is null or leaves dismissOnClose unset, and
            // carries no event.
            onConfirm(metadata?.dismissOnClose ?: true, null)
        },
        areActionsEnabled(actions),
        header = {},
    )
}

/**
 * Vertical item for the wide layout: centred icon above centred text. Text is limited to four
 * lines because the column is narrow.
 */
@Composable
private fun InfoItemColumn(
    item: InfoItem,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .padding(vertical = 8.dp, horizontal = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(item.icon.drawableRes),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(10.dp))
        HawkinsText(
            text = stringResource(item.textRes),
            style = TypographyToken.EducationColumnText,
            textAlign = TextAlign.Center,
            maxLines = 4,
        )
    }
}

/**
 * Horizontal item for the narrow layout: icon, a 10.dp gap, then start-aligned text limited to
 * three lines.
 */
@Composable
private fun InfoItemRow(
    item: InfoItem,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .padding(vertical = 8.dp, horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(item.icon.drawableRes),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(10.dp))
        HawkinsText(
            text = stringResource(item.textRes),
            style = TypographyToken.EducationRowText,
            textAlign = TextAlign.Start,
            maxLines = 3,
        )
    }
}

/**
 * Centred subtitle shown under the items in both layouts. It is omitted in the unblock flow, so
 * that flow shows only the education items.
 */
@Composable
private fun BlockSubtitle() {
    if (isUnblockFlow) return
    HawkinsText(
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        text = stringResource(R.string.social_block_sheet_subtitle),
        color = TextColorToken.SheetSubtitle,
        style = TypographyToken.SheetSubtitle,
        maxLines = 2,
    )
}
