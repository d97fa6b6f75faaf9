/*
 * Supplies the bodies of the block and report panels by delegating to their confirmation sheets.
 * Both take the AppView and player load-state pair and the actions map. The report path also
 * converts the report sheet's own event type into a PlayerUiEvent before it calls the caller's
 * exit callback. The two functions order their parameters differently: block takes the handlers
 * before actions, while report takes actions first and its callback last.
 */
package com.netflix.games.social.ui.components.playeractions.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialContext
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.block.confirmation.BlockConfirmationSheet
import com.netflix.games.social.ui.components.sheet.report.ReportConfirmationSheet
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.events.report.SocialUiEvent as ReportUiEvent
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import ia.d_2

/**
 * The block panel's body: the block confirmation ([BlockConfirmationSheet]) of the player of
 * [state]. [onExit] gets whether every sheet closes and the event that closed it.
 */
@Composable
fun BlockPlayerContent(
    state: Pair<AppView, LoadState<PlayerModel>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    actions: d_2<SocialAction, LoadState<Unit>>?,
    onExit: (Boolean, PlayerUiEvent?) -> Unit,
    modifier: Modifier = Modifier,
    contextParams: SocialContext.Params? = null,
) = BlockConfirmationSheet(state, uiEventHandler, clEventHandler, actions, onExit, modifier, contextParams)

/**
 * The report panel's body: the report confirmation ([ReportConfirmationSheet]) of the player of
 * [state]. [offBoarding] gets whether every sheet closes and the event that closed it, as a player
 * event (the report went through, or Cancel).
 */
@Composable
fun ReportPlayerContent(
    state: Pair<AppView, LoadState<PlayerModel>>,
    actions: d_2<SocialAction, LoadState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    modifier: Modifier = Modifier,
    contextParams: SocialContext.Params? = null,
    offBoarding: (Boolean, PlayerUiEvent?) -> Unit,
) = ReportConfirmationSheet(state, actions, uiEventHandler, clEventHandler, { all, event ->
    offBoarding(all, event?.toPlayerEvent())
}, modifier, contextParams)

/**
 * ActionCompleted keeps its player and action, and ReportCancelled becomes CancelReport.
 * SubmitReport maps to null, so offBoarding gets the Boolean with no event. The when has no else
 * branch, so a new kind of report event will not compile until it is mapped here.
 */
private fun ReportUiEvent.toPlayerEvent(): PlayerUiEvent? = when (this) {
    is ReportUiEvent.ActionCompleted -> PlayerUiEvent.ActionCompleted(player, action)
    is ReportUiEvent.ReportCancelled -> PlayerUiEvent.CancelReport(player)
    is ReportUiEvent.SubmitReport -> null
}
