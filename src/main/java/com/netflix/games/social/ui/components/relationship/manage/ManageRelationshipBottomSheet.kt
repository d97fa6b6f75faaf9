/*
 * Renders a bottom sheet for managing the viewer's relationship with one player. It shows a header
 * and body text chosen by the relationship, a profile card, up to two call-to-action buttons and
 * an optional overflow dropdown. The loaded player's relationship drives everything: it picks the
 * primary, secondary and dropdown actions, and ctaLabel and uiEventFor turn each action into a
 * label and an event. Per-action load states in actionStates decide which buttons show loading,
 * success or disabled. Button presses send a UI event and then an analytics event through the two
 * handlers, and closing the sheet logs a close event before calling onDismiss.
 */
package com.netflix.games.social.ui.components.relationship.manage

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.db.getDropdownActions
import com.netflix.games.social.db.getPrimarySocialAction
import com.netflix.games.social.db.getSecondarySocialAction
import com.netflix.games.social.logging.appViewFor
import com.netflix.games.social.ui.LoadState as UiState
import com.netflix.games.social.ui.allActionsEnabled
import com.netflix.games.social.ui.allActionsIdle
import com.netflix.games.social.ui.components.profile.PlayerProfileCard
import com.netflix.games.social.ui.events.relationship.RelationshipClEvent
import com.netflix.games.social.ui.events.relationship.RelationshipUiEvent
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.hawkins.consumer.component.button.PrimaryButtonData
import com.netflix.hawkins.consumer.component.button.SecondaryButtonData
import com.netflix.hawkins.consumer.component.header.SheetHeader as HeaderData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Typography
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.games.social.ui.components.bottomsheet.actions.SheetButtons
import com.netflix.games.social.ui.components.sheet.common.SheetStyle
import com.netflix.games.social.ui.components.sheet.common.SocialBottomSheet as RelationshipSheetScaffold
import com.netflix.games.social.ui.events.player.playerId

@Composable
fun ManageRelationshipBottomSheet(
    state: UiState<PlayerModel>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    actionStates: ia.d<SocialAction, out UiState<Unit>>?,
    modifier: Modifier = Modifier,
    onDismiss: (Boolean, UiEvent?) -> Unit,
) {
    // Nothing is drawn while the state is Idle. Any other non-success state still reaches the
    // scaffold, but with a null header and null buttons, because both are built only from a loaded
    // player.
    if (state == UiState.Idle) return

    val context = LocalContext.current

    // The effect is keyed on state, so the shown event is logged when the state changes to a
    // Success and not on every recomposition. A new Success that equals the previous one does not
    // log again.
    LaunchedEffect(state) {
        if (state is UiState.Success) {
            clEventHandler.onClEvent(
                RelationshipClEvent.SheetShown(
                    state.data,
                    appView,
                    appViewFor(state.data.relationship),
                ),
            )
        }
    }

    val sheetModifier = modifier.withTestTag("test_tag_manage_relationship_bottom_sheet")

    val header =
        if (state is UiState.Success) {
            // INCOMING_INVITE and MUTUAL_INVITE share the send-request header with NONE and
            // SUGGESTED. OUTGOING_INVITE shares the friend title with CONNECTED. The when has no
            // else branch, so every relationship value must be mapped here.
            val titleRes =
                when (state.data.relationship) {
                    SocialRelationship.BLOCKED -> R.string.social_player_card_blocked_player_title

                    SocialRelationship.NONE,
                    SocialRelationship.SUGGESTED,
                    SocialRelationship.INCOMING_INVITE,
                    SocialRelationship.MUTUAL_INVITE,
                    -> R.string.social_player_card_send_request_header

                    SocialRelationship.OUTGOING_INVITE,
                    SocialRelationship.CONNECTED,
                    -> R.string.social_player_card_friend_title
                }
            HeaderData(stringResource(titleRes), HeaderData.TextAlignment.Center)
        } else {
            null
        }

    val buttons =
        if (state is UiState.Success) {
            val player = state.data

            // ── Primary action ──
            val primaryAction = player.relationship.getPrimarySocialAction()
            // ctaLabel returns null for BLOCK, REPORT and REMOVE_FRIEND. A null label means
            // SheetButtons gets no primary button data.
            val primaryLabel = primaryAction?.let { action -> ctaLabel(action, context) }
            // The player id is passed into uiEventFor's playerName parameter. A null event, as for
            // INVITE_SENT, keeps the label visible but leaves the button disabled, because enabled
            // requires a non-null event.
            val primaryUiEvent = primaryAction?.let { action -> uiEventFor(action, player.playerId) }
            val primaryClEvent =
                primaryAction?.let { action ->
                    RelationshipClEvent.ActionClicked(player, action, appView, appViewFor(player.relationship))
                }
            // Actions without a tracked state count as idle
            val primaryState: UiState<*>? =
                primaryAction?.let { action -> actionStates?.get(action) ?: UiState.Idle }
            // Loading and InProgress both count as loading. For example, if actionStates maps
            // ACCEPT_INVITE to Loading, the Accept label is blanked and its onClick does nothing
            // until the state changes.
            val primaryLoading =
                primaryState != null && (primaryState == UiState.Loading || primaryState is UiState.InProgress)
            // Only a Success state counts as succeeded. Idle, whether from a missing entry or from
            // a null actionStates, leaves this false.
            val primarySucceeded = if (primaryState != null) primaryState is UiState.Success else false
            // This callback dismisses the sheet and hands a PerformAction event to onDismiss. It
            // differs from onClick, which sends the action's own event straight to the UI handler.
            val primaryClick =
                primaryAction?.let { action ->
                    { onDismiss(true, RelationshipUiEvent.PerformAction(player.playerId, action)) }
                }

            // ── Secondary action ──
            val secondaryAction = player.relationship.getSecondarySocialAction()
            val secondaryLabel = secondaryAction?.let { action -> ctaLabel(action, context) }
            val secondaryUiEvent = secondaryAction?.let { action -> uiEventFor(action, player.playerId) }
            val secondaryClEvent =
                secondaryAction?.let { action ->
                    RelationshipClEvent.ActionClicked(player, action, appView, appViewFor(player.relationship))
                }
            val secondaryState: UiState<*>? =
                secondaryAction?.let { action -> actionStates?.get(action) ?: UiState.Idle }
            val secondaryLoading =
                secondaryState != null && (secondaryState == UiState.Loading || secondaryState is UiState.InProgress)
            // Follows the same rule as the primary: only Success counts, and a missing state is
            // treated as Idle.
            val secondarySucceeded = if (secondaryState != null) secondaryState is UiState.Success else false
            val secondaryClick =
                secondaryAction?.let { action ->
                    { onDismiss(true, RelationshipUiEvent.PerformAction(player.playerId, action)) }
                }

            // Both buttons test the whole actionStates map, not just their own action's entry. So
            // one tracked action that is not idle or not enabled disables the primary and
            // secondary buttons alike.
            val actionsEnabled = allActionsIdle(actionStates) && allActionsEnabled(actionStates)

            SheetButtons(
                primaryLabel?.let { label ->
                    // The label is blanked while the action is loading
                    PrimaryButtonData(
                        if (primaryLoading) "" else label,
                        onClick = {
                            if (!primaryLoading) {
                                // The UI event is sent before the analytics click event. Both are
                                // skipped while loading, so repeated taps during a request send
                                // nothing.
                                primaryUiEvent?.let { event -> uiEventHandler.onUiEvent(event) }
                                primaryClEvent?.let { event -> clEventHandler.onClEvent(event) }
                            }
                        },
                    )
                },
                primaryUiEvent != null && actionsEnabled,
                primaryLoading,
                primarySucceeded,
                primaryClick?.let { click -> { click() } },
                secondaryLabel?.let { label ->
                    SecondaryButtonData(if (secondaryLoading) "" else label) {
                        // Uses the same guard as the primary: a loading secondary action ignores
                        // taps, and its label is blanked above.
                        if (!secondaryLoading) {
                            secondaryUiEvent?.let { event -> uiEventHandler.onUiEvent(event) }
                            secondaryClEvent?.let { event -> clEventHandler.onClEvent(event) }
                        }
                    }
                },
                secondaryUiEvent != null && actionsEnabled,
                secondaryLoading,
                secondarySucceeded,
                secondaryClick?.let { click -> { click() } },
                !primarySucceeded,
            )
        } else {
            null
        }

    // Computed over every tracked action and passed to the scaffold separately from the per-button
    // enabled flags.
    val idle = allActionsIdle(actionStates)

    RelationshipSheetScaffold(
        state,
        { player ->
            ManageRelationshipContent(
                player = player,
                actionStates = actionStates,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                appView = appView,
                onDismiss = onDismiss,
            )
        },
        sheetModifier,
        header,
        buttons,
        {
            // The close event is logged only when a player was loaded, because it needs the player
            // and their relationship. onDismiss is called with a null event in every case.
            if (state is UiState.Success) {
                val player = state.data
                clEventHandler.onClEvent(
                    RelationshipClEvent.SheetClosed(player, appView, appViewFor(player.relationship)),
                )
            }
            onDismiss(true, null)
        },
        idle,
        style = SheetStyle.standard(),
    )
}

/**
 * Builds the sheet body for a loaded player: optional centered explanatory text, then the profile
 * card with an overflow dropdown pinned to its top-right corner. The dropdown is built from the
 * relationship's dropdown actions and shares actionStates and onDismiss with the outer sheet.
 */
@Composable
private fun ManageRelationshipContent(
    player: PlayerModel,
    actionStates: ia.d<SocialAction, out UiState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    onDismiss: (Boolean, UiEvent?) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ── Relationship body text ──
        val bodyRes =
            when (player.relationship) {
                // BLOCKED, OUTGOING_INVITE and CONNECTED get no body text. The null result skips
                // both the text and the 8dp spacer below it.
                SocialRelationship.BLOCKED,
                SocialRelationship.OUTGOING_INVITE,
                SocialRelationship.CONNECTED,
                -> null

                SocialRelationship.NONE,
                SocialRelationship.SUGGESTED,
                -> R.string.social_player_card_add_friend_subtitle

                SocialRelationship.INCOMING_INVITE,
                SocialRelationship.MUTUAL_INVITE,
                -> R.string.social_player_card_incoming_invite_body
            }

        if (bodyRes != null) {
            // The text is capped at two lines, centered to match the header.
            HawkinsText(
                stringResource(bodyRes),
                typography = Typography.Body.Standard,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // ── Player profile and dropdown ──
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The card fills the width and is aligned to the top center. The dropdown drawn after
            // it in the same Box overlays its top-end corner.
            PlayerProfileCard(
                player,
                Modifier.align(Alignment.TopCenter).fillMaxWidth(),
            )

            // ── Dropdown actions ──
            val src = appViewFor(player.relationship)
            // Only BLOCK, REPORT, REMOVE_FRIEND and UNBLOCK become dropdown entries.
            // Invite-related actions returned by getDropdownActions are dropped, and entries keep
            // getDropdownActions' order.
            val pickerItems =
                buildList {
                    player.relationship.getDropdownActions().forEach { action ->
                        when (action) {
                            // BLOCK and REPORT both set clearBackstack to true and logCl to false.
                            // Their analytics event is OpenView from the relationship's view to
                            // the block or report view, not ActionClicked.
                            SocialAction.BLOCK -> {
                                add(
                                    DropdownActionItem(
                                        action = SocialAction.BLOCK,
                                        labelRes = R.string.social_player_card_block_action,
                                        icon = HawkinsIcon.Block,
                                        uiEvent = RelationshipUiEvent.Block(player, src),
                                        clEvent = RelationshipClEvent.OpenView(src, AppView.blockPlayer),
                                        clearBackstack = true,
                                        logCl = false,
                                    ),
                                )
                            }

                            SocialAction.REPORT -> {
                                add(
                                    DropdownActionItem(
                                        action = SocialAction.REPORT,
                                        labelRes = R.string.social_player_card_report_action,
                                        icon = HawkinsIcon.Flag,
                                        uiEvent = RelationshipUiEvent.Report(player, src),
                                        clEvent = RelationshipClEvent.OpenView(src, AppView.reportPlayer),
                                        clearBackstack = true,
                                        logCl = false,
                                    ),
                                )
                            }

                            // REMOVE_FRIEND leaves clearBackstack and logCl at
                            // DropdownActionItem's defaults. Its analytics event is ActionClicked
                            // carrying both the sheet's appView and the relationship's view.
                            SocialAction.REMOVE_FRIEND -> {
                                add(
                                    DropdownActionItem(
                                        action = SocialAction.REMOVE_FRIEND,
                                        labelRes = R.string.social_player_card_remove_friend_action,
                                        icon = HawkinsIcon.RemoveUser,
                                        uiEvent = RelationshipUiEvent.RemoveFriend(player.playerId),
                                        clEvent =
                                            RelationshipClEvent.ActionClicked(
                                                player,
                                                SocialAction.REMOVE_FRIEND,
                                                appView,
                                                src,
                                            ),
                                    ),
                                )
                            }

                            // UNBLOCK overrides only logCl and reuses the Block icon. Its UI event
                            // is built from the player id, like the primary Unblock button.
                            SocialAction.UNBLOCK -> {
                                add(
                                    DropdownActionItem(
                                        action = SocialAction.UNBLOCK,
                                        labelRes = R.string.social_player_card_unblock_action,
                                        icon = HawkinsIcon.Block,
                                        uiEvent = RelationshipUiEvent.Unblock(player.playerId),
                                        clEvent =
                                            RelationshipClEvent.ActionClicked(
                                                player,
                                                SocialAction.UNBLOCK,
                                                appView,
                                                src,
                                            ),
                                        logCl = false,
                                    ),
                                )
                            }

                            SocialAction.INVITE,
                            SocialAction.ACCEPT_INVITE,
                            SocialAction.DECLINE_INVITE,
                            SocialAction.INVITE_SENT,
                            -> Unit
                        }
                    }
                }

            // An empty list renders no dropdown at all, for example when every dropdown action for
            // the relationship is invite-related.
            if (pickerItems.isNotEmpty()) {
                val dropdownModifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .withTestTag("test_tag_manage_relationship_bottom_sheet_dropdown")

                // onDismiss is passed as clearBackStack, so dropdown entries can close the sheet
                // through the same callback the buttons use.
                ActionsDropdown(
                    sheetTitle = player.playerName,
                    actionState = actionStates,
                    items = pickerItems,
                    uiEventHandler = uiEventHandler,
                    clEventHandler = clEventHandler,
                    appView = appViewFor(player.relationship),
                    modifier = dropdownModifier,
                    clearBackStack = onDismiss,
                )
            }
        }
    }
}

/* ───── Internal helpers ───── */

private fun uiEventFor(
    action: SocialAction,
    playerName: String,
): RelationshipUiEvent? {
    // Maps each action to the event a sheet button sends. INVITE_SENT, BLOCK, REPORT and
    // REMOVE_FRIEND map to null, which disables any button for them, since the last three are
    // dropdown-only.
    return when (action) {
        SocialAction.INVITE -> RelationshipUiEvent.SendInvite(playerName)
        SocialAction.INVITE_SENT,
        SocialAction.BLOCK,
        SocialAction.REPORT,
        SocialAction.REMOVE_FRIEND,
        -> null
        SocialAction.ACCEPT_INVITE -> RelationshipUiEvent.AcceptInvite(playerName)
        SocialAction.DECLINE_INVITE -> RelationshipUiEvent.DeclineInvite(playerName)
        SocialAction.UNBLOCK -> RelationshipUiEvent.Unblock(playerName)
    }
}

private fun ctaLabel(
    action: SocialAction,
    context: Context,
): String? {
    // Resolves the button text for an action, or null for the dropdown-only actions, which then
    // get no button. INVITE_SENT has a label but no event, so it shows as a disabled button.
    return when (action) {
        SocialAction.INVITE -> context.getString(R.string.social_player_card_send_friend_request_cta_button)
        SocialAction.INVITE_SENT -> context.getString(R.string.social_player_card_player_sent_request)
        SocialAction.ACCEPT_INVITE -> context.getString(R.string.social_accept_request_cta)
        SocialAction.DECLINE_INVITE -> context.getString(R.string.social_dismiss_request_cta)
        SocialAction.UNBLOCK -> context.getString(R.string.social_unblock_player_cta)
        SocialAction.BLOCK,
        SocialAction.REPORT,
        SocialAction.REMOVE_FRIEND,
        -> null
    }
}
