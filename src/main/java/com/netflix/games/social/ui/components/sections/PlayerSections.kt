package com.netflix.games.social.ui.components.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.config.SheetDismissConfig
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.ScreenUiState
import com.netflix.games.social.ui.components.block.confirmation.BlockConfirmationSheet
import com.netflix.games.social.ui.components.relationship.manage.ManageRelationshipBottomSheet
import com.netflix.games.social.ui.components.sheet.report.ReportConfirmationSheet
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.events.relationship.RelationshipUiEvent
import com.netflix.games.social.ui.events.relationship.toListEvent
import com.netflix.games.social.ui.events.report.SocialUiEvent as ReportUiEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.hawkins.consumer.tokens.theme.ColorToken
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import ia.d_2
import kotlinx.coroutines.CoroutineScope

// The sections of the sections screen (`ui/screen/ErrorDialog.kt`), written from its calls: each
// shows one of the first commit's player sheets in a panel at the bottom while its state is not
// Idle. [shared] holds each player's actions and where each stands. By shape they are the first
// commit's SocialActionSheet, BlockPlayerPanel and MetricsPanel, which do not build yet.

/** The player with the relationship's actions; a menu entry that opens another sheet closes this one and hands its event on. */
@Composable
fun HeaderSection(
    content: ScreenUiState,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    shared: d_2<String, d_2<SocialAction, LoadState<Unit>>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    if (content == LoadState.Idle) return
    SectionPanel(modifier) {
        ManageRelationshipBottomSheet(content, uiEventHandler, clEventHandler, appView, actionsOf(shared, content), onDismiss = { all, event ->
            uiEventHandler.onUiEvent(SocialListUiEvent.ResetPlayerState(all, (event as? RelationshipUiEvent)?.toListEvent()))
        })
    }
}

/** The block confirmation of the pair (the screen it was opened from, the player). */
@Composable
fun PrimaryPairSection(
    pair: Pair<*, *>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    shared: d_2<String, d_2<SocialAction, LoadState<Unit>>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
    options: SheetDismissConfig? = null,
) {
    val sheet = pair.sheet() ?: return
    SectionPanel(modifier) {
        BlockConfirmationSheet(sheet, uiEventHandler, clEventHandler, actionsOf(shared, sheet.second), onConfirm = { all, event ->
            uiEventHandler.onUiEvent(SocialListUiEvent.DismissBlockSheet(all, if (all) SocialListUiEvent.ResetPlayerState(true) else null))
            if (event !is PlayerUiEvent.CancelBlock) event?.let { uiEventHandler.onUiEvent(it) }
        }, metadata = options)
    }
}

/** The report confirmation of the pair (the screen it was opened from, the player). */
@Composable
fun SecondaryPairSection(
    pair: Pair<*, *>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    shared: d_2<String, d_2<SocialAction, LoadState<Unit>>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
    options: SheetDismissConfig? = null,
) {
    val sheet = pair.sheet() ?: return
    SectionPanel(modifier) {
        ReportConfirmationSheet(sheet, actionsOf(shared, sheet.second), uiEventHandler, clEventHandler, { all, event ->
            uiEventHandler.onUiEvent(SocialListUiEvent.DismissReportSheet(all, if (all) SocialListUiEvent.ResetPlayerState(true) else null))
            if (event !is ReportUiEvent.ReportCancelled) event?.let { uiEventHandler.onUiEvent(it) }
        }, config = options)
    }
}

/** A sheet's pair as the view model holds it, or null while the sheet is closed. */
@Suppress("UNCHECKED_CAST")
private fun Pair<*, *>.sheet(): Pair<AppView, LoadState<SocialPlayer>>? =
    (this as Pair<AppView, LoadState<SocialPlayer>>).takeIf { it.second != LoadState.Idle }

private fun actionsOf(shared: d_2<String, d_2<SocialAction, LoadState<Unit>>>, state: LoadState<SocialPlayer>) =
    (state as? LoadState.Success)?.data?.let { shared[it.playerId()] }

@Composable
private fun SectionPanel(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier.align(Alignment.BottomCenter).then(modifier).fillMaxWidth()
                .background(resolveColor(ColorToken.Surface), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(16.dp).withTestTag("test_tag_player_sheet"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }
}
