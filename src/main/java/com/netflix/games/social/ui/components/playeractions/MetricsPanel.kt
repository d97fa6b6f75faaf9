/*
 * Shows a report-player bottom sheet for one player, given as a load state paired with the calling
 * AppView. MetricsPanel skips composition while loading. It finds the player's social actions in
 * playerActions by player id and shares them, through an updated state, with the sheet state and
 * ReportPlayerContent. Dismissal goes to onReportSheetDismissed. The content's offBoarding
 * callback goes through hideSheetThenSend, which hands the ReportPlayer send to hideThen on the
 * sheet state in the given scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.playeractions

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialContext
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState as UiResult
import com.netflix.games.social.ui.components.playeractions.content.ReportPlayerContent
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import ia.d_2
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import com.netflix.games.social.ui.components.actionsheet.ActionBottomSheet as PlayerActionsBottomSheet
import com.netflix.games.social.ui.components.actionsheet.rememberActionSheetState as rememberPlayerActionsSheetState
import com.netflix.games.social.ui.components.sheet.hideThen
import com.netflix.games.social.ui.events.player.playerId

@Composable
fun MetricsPanel(
    bottomSheetState: Pair<AppView, UiResult<PlayerModel>>,
    entryPoint: UiEventHandler,
    onUiAction: ClEventHandler,
    playerActions: d_2<String, d_2<SocialAction, UiResult<Unit>>>,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
    contextParams: SocialContext.Params? = null,
) {
    val (first, second) = bottomSheetState
    // The early return leaves nothing on screen during loading; an error or other non-Success
    // state falls through with a null player.
    if (second is UiResult.Loading) return
    val got = (second as? UiResult.Success)?.data
    val playerId = got?.playerId
    val actions = if (playerId != null) playerActions[playerId] else null
    val actionsState = rememberUpdatedState(actions)
    val modalSheetState = rememberPlayerActionsSheetState(actionsState)
    // Read from the updated state, so the sheet and the content get the same current actions
    // value, or null when no player id is known.
    val toggleBuddyProgress = actionsState.value
    PlayerActionsBottomSheet(
        toggleBuddyProgress,
        { onReportSheetDismissed(got, entryPoint, onUiAction, first) },
        modifier,
        modalSheetState,
    ) {
        ReportPlayerContent(
            bottomSheetState,
            actionsState.value,
            entryPoint,
            onUiAction,
            offBoarding = { showDialog, event -> hideSheetThenSend(modalSheetState, scope, entryPoint, showDialog, event) },
            contextParams = contextParams,
        )
    }
}

private fun onReportSheetDismissed(
    got: PlayerModel?,
    entryPoint: UiEventHandler,
    onUiAction: ClEventHandler,
    first: AppView,
) {
    // Only a loaded player can be logged, so with got null the CL Dismissed event is skipped, yet
    // ReportPlayer(true) is always sent.
    if (got != null)
        onUiAction.onClEvent(
            PlayerClEvent.Dismissed(
                got,
                first,
                AppView.reportPlayer,
            ),
        )
    entryPoint.onUiEvent(PlayerUiEvent.ReportPlayer(true))
}

/**
 * This private copy shares its name with the one in BlockPlayerPanel.kt; file-private top-level
 * functions do not clash.
 */
private fun hideSheetThenSend(
    state: SheetState,
    scope: CoroutineScope,
    uiEventHandler: UiEventHandler,
    showDialog: Boolean,
    clsGames: PlayerUiEvent?,
) {
    state.hideThen(scope) { sendReportPlayerEvent(uiEventHandler, showDialog, clsGames) }
}

private fun sendReportPlayerEvent(
    uiEventHandler: UiEventHandler,
    showDialog: Boolean,
    clsGames: PlayerUiEvent?,
) {
    uiEventHandler.onUiEvent(
        PlayerUiEvent.ReportPlayer(
            showDialog,
            clsGames,
        ),
    )
}
