/*
 * Shows the player panels by collecting the view model's player, block sheet, report sheet, action
 * and error flows, then drawing SectionsScreen with primary text as the default content colour. A
 * remembered flag latches once any sheet leaves Idle, and an effect calls onClosed when all sheets
 * are Idle again and no error is shown. A second effect refreshes the shown player after one of
 * its actions succeeds. playerSheetEvents turns the sheets' own events into list events for the
 * view model's handler.
 */
package com.netflix.games.social.ui.screen

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.events.actionsheet.ActionSheetUiEvent
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.events.player.toListEvent
import com.netflix.games.social.ui.events.report.SocialUiEvent as ReportUiEvent
import com.netflix.games.social.ui.events.relationship.RelationshipUiEvent
import com.netflix.games.social.ui.events.relationship.toListEvent
import com.netflix.games.social.ui.events.report.toListEvent
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.games.social.ui.viewmodel.SocialViewModel
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.hawkins.consumer.tokens.theme.ColorToken
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * The player panels over the game, drawn by the sections screen ([SectionsScreen]): the player's
 * action sheet with the actions of the relationship, the block panel, the report panel, each while
 * it is open, and the error dialog. Once every sheet is closed again, [onClosed] runs.
 */
@Composable
fun PlayerSheetsScreen(viewModel: SocialViewModel, onClosed: () -> Unit, modifier: Modifier = Modifier) {
    val player by viewModel.playerState().collectAsStateWithLifecycle()
    val blockSheet by viewModel.blockSheetState().collectAsStateWithLifecycle()
    val reportSheet by viewModel.reportSheetState().collectAsStateWithLifecycle()
    val actions by viewModel.actionStates().collectAsStateWithLifecycle()
    val error by viewModel.errorState().collectAsStateWithLifecycle()
    // This is the view model's own handler, so the RefreshPlayer sent below skips the
    // playerSheetEvents translation.
    val handler = viewModel.getUiEventHandler()
    // Only the LoadState half of each sheet pair counts, so the AppView half never decides whether
    // a panel is open.
    val states = listOf(player, blockSheet.second, reportSheet.second)
    // Starts false so states that are Idle before any sheet opened never call onClosed; for
    // example the player going Idle to Loading sets it, and the later return of all three states
    // to Idle fires onClosed.
    var opened by remember { mutableStateOf(false) }
    // Set during composition and never cleared here, so it stays true for as long as this
    // composable keeps its remembered state.
    if (states.any { it != LoadState.Idle }) opened = true
    LaunchedEffect(opened, states, error.isShown) {
        // A shown error keeps the panels from closing; when it is dismissed, isShown changes, the
        // effect restarts and onClosed runs then.
        if (opened && !error.isShown && states.all { it == LoadState.Idle }) onClosed()
    }
    // An action on the player that went through shows the player as the server now has it.
    LaunchedEffect(actions) {
        val shown = (player as? LoadState.Success)?.data?.playerId() ?: return@LaunchedEffect
        // actions maps a player id to that player's action states; for example actions["p1"]
        // holding a Success entry while p1 is shown sends RefreshPlayer("p1"), and entries in any
        // other state send nothing.
        if (actions[shown]?.values?.any { it is LoadState.Success } == true) handler.onUiEvent(SocialListUiEvent.RefreshPlayer(shown))
    }
    // The panels' text takes the primary text colour on the sheets' surface (chosen, as the lists' text).
    CompositionLocalProvider(LocalContentColor provides ColorToken.TextPrimary.toColor()) {
        SectionsScreen(viewModel, modifier)
    }
}

/**
 * The sheets speak the player sheets' events; the social list view model ([handler])
 * hears them as its list events.
 */
@Composable
fun rememberPlayerSheetEvents(handler: UiEventHandler): UiEventHandler = remember(handler) { playerSheetEvents(handler) }

/** [rememberPlayerSheetEvents]'s translation, also the sections screen's (`SocialViewModel.uiEventHandler`). */
fun playerSheetEvents(handler: UiEventHandler): UiEventHandler = UiEventHandler { event ->
    when (event) {
        is PlayerUiEvent -> event.toListEvent()?.let { handler.onUiEvent(it) }
        is ReportUiEvent -> event.toListEvent()?.let { handler.onUiEvent(it) }
        is RelationshipUiEvent -> event.toListEvent()?.let { handler.onUiEvent(it) }
        // A menu entry that opens another sheet (block, report) closes this one and hands its event on.
        is ActionSheetUiEvent.Close ->
            handler.onUiEvent(SocialListUiEvent.ResetPlayerState(false, (event.exitUiEvent as? RelationshipUiEvent)?.toListEvent()))
        else -> handler.onUiEvent(event)
    }
}
