package com.netflix.games.social.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.games.social.ui.viewmodel.SocialViewModel

/**
 * The player sheets over the game, drawn by the sections screen ([ErrorDialog]): the player with
 * the actions of the relationship, the block confirmation, the report confirmation, each while it
 * is open, and the error dialog. Once every sheet is closed again, [onClosed] runs.
 */
@Composable
fun PlayerSheetsScreen(viewModel: SocialViewModel, onClosed: () -> Unit, modifier: Modifier = Modifier) {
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
    // The sections screen draws the sheets, each while its state is not Idle, and the error dialog.
    Box(modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).windowInsetsPadding(WindowInsets.systemBars)) {
        ErrorDialog(viewModel)
    }
}
