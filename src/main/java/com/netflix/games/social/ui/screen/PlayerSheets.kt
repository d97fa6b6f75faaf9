package com.netflix.games.social.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.block.confirmation.BlockConfirmationSheet
import com.netflix.games.social.ui.components.common.ErrorDialogFromCode
import com.netflix.games.social.ui.components.relationship.manage.ManageRelationshipBottomSheet
import com.netflix.games.social.ui.components.sheet.report.ReportConfirmationSheet
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.events.player.logTo
import com.netflix.games.social.ui.events.player.toListEvent
import com.netflix.games.social.ui.events.report.SocialUiEvent as ReportUiEvent
import com.netflix.games.social.ui.events.relationship.RelationshipUiEvent
import com.netflix.games.social.ui.events.relationship.toListEvent
import com.netflix.games.social.ui.events.report.toListEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sociallist.SocialPlayerViewModel
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.hawkins.consumer.tokens.theme.ColorToken
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.util.withTestTag

/**
 * The player sheets over the game: the block confirmation or the report confirmation while one is
 * open, else the player with the actions of the relationship. Once every sheet is closed again,
 * [onClosed] runs.
 */
@Composable
fun PlayerSheetsScreen(viewModel: SocialPlayerViewModel, onClosed: () -> Unit, modifier: Modifier = Modifier) {
    val player by viewModel.playerState().collectAsStateWithLifecycle()
    val blockSheet by viewModel.blockSheetState().collectAsStateWithLifecycle()
    val reportSheet by viewModel.reportSheetState().collectAsStateWithLifecycle()
    val actions by viewModel.actionStates().collectAsStateWithLifecycle()
    val error by viewModel.errorState().collectAsStateWithLifecycle()
    val handler = viewModel.getUiEventHandler()
    val states = listOf(player, blockSheet.second, reportSheet.second)
    var opened by remember { mutableStateOf(false) }
    if (states.any { it != LoadState.Idle }) opened = true
    LaunchedEffect(opened, states, error.isShown) {
        if (opened && !error.isShown && states.all { it == LoadState.Idle }) onClosed()
    }
    // An action on the player that went through shows the player as the server now has it.
    LaunchedEffect(actions) {
        val shown = (player as? LoadState.Success)?.data?.playerId() ?: return@LaunchedEffect
        if (actions[shown]?.values?.any { it is LoadState.Success } == true) handler.onUiEvent(SocialListUiEvent.RefreshPlayer(shown))
    }
    // The first commit's sheets speak the player sheets' events; the view model hears them as its list events.
    val sheetEvents = remember(handler) {
        UiEventHandler { event ->
            when (event) {
                is PlayerUiEvent -> event.toListEvent()?.let { handler.onUiEvent(it) }
                is ReportUiEvent -> event.toListEvent()?.let { handler.onUiEvent(it) }
                is RelationshipUiEvent -> event.toListEvent()?.let { handler.onUiEvent(it) }
                else -> handler.onUiEvent(event)
            }
        }
    }
    val sheetClEvents = remember(viewModel) {
        ClEventHandler { event -> if (event is PlayerClEvent) event.logTo(viewModel.clLogger) else viewModel.clEventHandler().onClEvent(event) }
    }
    Box(modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).windowInsetsPadding(WindowInsets.systemBars)) {
        Column(
            Modifier.align(Alignment.BottomCenter).widthIn(max = width_narrowed_bottom_sheet_content).fillMaxWidth()
                .background(resolveColor(ColorToken.Surface), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(16.dp).withTestTag("test_tag_player_sheet"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val sheetActions = { state: LoadState<SocialPlayer> -> (state as? LoadState.Success)?.data?.let { actions[it.playerId()] } }
            when {
                blockSheet.second != LoadState.Idle -> BlockConfirmationSheet(blockSheet, sheetEvents, sheetClEvents, sheetActions(blockSheet.second), onConfirm = { all, event ->
                    handler.onUiEvent(SocialListUiEvent.DismissBlockSheet(false, if (all) SocialListUiEvent.ResetPlayerState(false) else null))
                    if (event !is PlayerUiEvent.CancelBlock) event?.let { sheetEvents.onUiEvent(it) }
                })
                reportSheet.second != LoadState.Idle -> ReportConfirmationSheet(reportSheet, sheetActions(reportSheet.second), sheetEvents, sheetClEvents, { all, event ->
                    handler.onUiEvent(SocialListUiEvent.DismissReportSheet(false, if (all) SocialListUiEvent.ResetPlayerState(false) else null))
                    if (event !is ReportUiEvent.ReportCancelled) event?.let { sheetEvents.onUiEvent(it) }
                })
                // A menu entry that opens another sheet (block, report) closes this one and hands its event on.
                else -> ManageRelationshipBottomSheet(player, sheetEvents, sheetClEvents, viewModel.view, sheetActions(player), onDismiss = { _, event ->
                    handler.onUiEvent(SocialListUiEvent.ResetPlayerState(false, (event as? RelationshipUiEvent)?.toListEvent()))
                })
            }
        }
    }
    if (error.isShown) {
        ErrorDialogFromCode({ handler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.errorId)) }, code = error.code)
    }
}
