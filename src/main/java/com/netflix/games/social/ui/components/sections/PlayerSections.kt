/*
 * Decides whether each player panel appears and hands it its state. A panel is composed only when
 * its state is not Idle, so returning early removes it from composition. The two pair sections
 * read their untyped pair as an AppView and player load-state pair before use. All three pass the
 * same shared map and coroutine scope on to their panel.
 */
package com.netflix.games.social.ui.components.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.config.SheetDismissConfig
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.ScreenUiState
import com.netflix.games.social.ui.components.actionsheet.SocialActionSheet
import com.netflix.games.social.ui.components.playeractions.BlockPlayerPanel
import com.netflix.games.social.ui.components.playeractions.MetricsPanel
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import ia.d_2
import kotlinx.coroutines.CoroutineScope

// The sections of the sections screen (`ui/screen/SectionsScreen.kt`): by shape the
// player panels, each shown while its state is not Idle. [shared] holds each player's actions and
// where each stands.

/** The player's action sheet ([SocialActionSheet]) with the relationship's actions. */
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
    // Only a state equal to LoadState.Idle hides the sheet; every other state, loading included,
    // is passed on.
    if (content == LoadState.Idle) return
    SocialActionSheet(content, uiEventHandler, clEventHandler, appView, shared, coroutineScope, modifier)
}

/** The block panel ([BlockPlayerPanel]) of the pair (the screen it was opened from, the player). */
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
    // sheet() gives null only when the pair's second value is Idle. In that case nothing is
    // composed and the panel goes away.
    val sheet = pair.sheet() ?: return
    // options reaches the panel by name as contextParams.
    BlockPlayerPanel(sheet, uiEventHandler, clEventHandler, shared, coroutineScope, modifier, contextParams = options)
}

/** The report panel ([MetricsPanel]) of the pair (the screen it was opened from, the player). */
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
    // Same gate as the block panel, using the same pair reader, but the report panel is shown.
    val sheet = pair.sheet() ?: return
    MetricsPanel(sheet, uiEventHandler, clEventHandler, shared, coroutineScope, modifier, contextParams = options)
}

/** A sheet's pair as the view model holds it, or null while the sheet is closed. */
@Suppress("UNCHECKED_CAST")
private fun Pair<*, *>.sheet(): Pair<AppView, LoadState<SocialPlayer>>? =
    (this as Pair<AppView, LoadState<SocialPlayer>>).takeIf { it.second != LoadState.Idle }
