/*
 * Three sheets a player list can open, each taking the player as an AsyncResult. Each draws
 * nothing while that player is LoadState.Idle. Otherwise each hands off to its sheet component,
 * wrapping the list's UI event handler with rememberPlayerSheetEvents. All three get the same
 * action states: for each player key, the LoadState of each SocialAction.
 */
package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.AsyncResult
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.actionsheet.SocialActionSheet
import com.netflix.games.social.ui.components.playeractions.BlockPlayerPanel
import com.netflix.games.social.ui.components.playeractions.MetricsPanel
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.games.social.ui.screen.rememberPlayerSheetEvents
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

/**
 * The list's action sheet of the player it selected (a tapped row): the
 * [SocialActionSheet], the player with the relationship's actions.
 */
@Composable
fun ActionBottomSheet(
    user: AsyncResult<SocialUser>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    // Equality with the Idle object: while the player has not started loading the sheet is absent,
    // and any other state is passed on for the sheet to show.
    if (user == LoadState.Idle) return
    // rememberPlayerSheetEvents wraps the list's UI event handler before it reaches the sheet.
    SocialActionSheet(user, rememberPlayerSheetEvents(uiEventHandler), clEventHandler, appView, actionStates, scope, modifier)
}

/** The list's block panel ([BlockPlayerPanel]) of the player the action sheet's menu chose, on the screen [sheet]'s first. */
@Composable
fun NewInviteActionBottomSheet(
    sheet: Pair<AppView, AsyncResult<SocialUser>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    // Only the player half of the pair decides whether the panel appears.
    if (sheet.second == LoadState.Idle) return
    // The whole pair goes on, so the panel logs against the screen's AppView from the pair's first
    // value.
    BlockPlayerPanel(sheet, rememberPlayerSheetEvents(uiEventHandler), clEventHandler, actionStates, scope, modifier)
}

/** The list's report panel ([MetricsPanel]) of the player the action sheet's menu chose, on the screen [sheet]'s first. */
@Composable
fun SentInvitationActionBottomSheet(
    sheet: Pair<AppView, AsyncResult<SocialUser>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    // Same Idle check as the block panel.
    if (sheet.second == LoadState.Idle) return
    // Takes the pair and the action states in the same order as BlockPlayerPanel.
    MetricsPanel(sheet, rememberPlayerSheetEvents(uiEventHandler), clEventHandler, actionStates, scope, modifier)
}
