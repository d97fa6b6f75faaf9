/*
 * Shows a block-player bottom sheet for one player, whose data arrives as a load state paired with
 * the calling AppView. BlockPlayerPanel draws nothing while loading. It looks up the player's
 * social actions in playerActions by player id and keeps them in an updated state, which both the
 * sheet state and BlockPlayerContent read. Closing the sheet logs a Dismissed CL event when a
 * player is loaded and sends BlockPlayer(true). Actions inside the content go through
 * hideSheetThenSend, which passes the BlockPlayer send to hideThen on the sheet state in
 * sheetScope.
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
import com.netflix.games.social.ui.components.playeractions.content.BlockPlayerContent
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
fun BlockPlayerPanel(
    state: Pair<AppView, UiResult<PlayerModel>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    playerActions: d_2<String, d_2<SocialAction, UiResult<Unit>>>,
    sheetScope: CoroutineScope,
    modifier: Modifier = Modifier,
    contextParams: SocialContext.Params? = null,
) {
    val (appView, data) = state
    // Returning before any remember call means no sheet is composed until loading ends; any
    // non-Success result still shows the sheet, with a null player.
    if (data is UiResult.Loading) return
    val player = (data as? UiResult.Success)?.data
    val playerId = player?.playerId
    val actions = if (playerId != null) playerActions[playerId] else null
    // rememberUpdatedState keeps one State across recompositions and replaces its value with each
    // new lookup, so the sheet state built from it sees the latest actions.
    val actionsState = rememberUpdatedState(actions)
    val modalSheetState = rememberPlayerActionsSheetState(actionsState)
    val toggleBuddyProgress = actionsState.value

    PlayerActionsBottomSheet(
        toggleBuddyProgress,
        {
            // The CL event needs a player model, so with no loaded player the dismissal is not
            // logged, but the UI event below is still sent.
            if (player != null) clEventHandler.onClEvent(
                PlayerClEvent.Dismissed(
                    player,
                    appView,
                    AppView.blockPlayer,
                ),
            )
            uiEventHandler.onUiEvent(PlayerUiEvent.BlockPlayer(true))
        },
        modifier,
        modalSheetState,
    ) {
        BlockPlayerContent(
            state,
            uiEventHandler,
            clEventHandler,
            actionsState.value,
            { showDialog, clEvent ->
                hideSheetThenSend(modalSheetState, sheetScope, uiEventHandler, showDialog, clEvent)
            },
            contextParams = contextParams,
        )
    }
}

private fun sendBlockPlayerEvent(
    uiEventHandler: UiEventHandler,
    showDialog: Boolean,
    clsGames: PlayerUiEvent?,
) {
    uiEventHandler.onUiEvent(
        PlayerUiEvent.BlockPlayer(
            showDialog,
            clsGames,
        ),
    )
}

private fun hideSheetThenSend(
    state: SheetState,
    scope: CoroutineScope,
    uiEventHandler: UiEventHandler,
    showDialog: Boolean,
    clsGames: PlayerUiEvent?,
) {
    state.hideThen(scope) { sendBlockPlayerEvent(uiEventHandler, showDialog, clsGames) }
}
