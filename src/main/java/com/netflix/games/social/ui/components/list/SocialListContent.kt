/*
 * Builds the scrolling social list: a lazy column that holds one header item and then the items
 * each section adds through playerSection. The caller's lazyListState is shared by the column and
 * every section. Each row's presentation is reported through clEventHandler, tagged with the type
 * of its section. actionStates is passed whole to every section.
 */
package com.netflix.games.social.ui.components.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.players.playerSection
import com.netflix.games.social.ui.sociallist.SocialListClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import kotlinx.collections.immutable.ImmutableMap

/**
 * A social list: the [header], then each of the [sections] ([playerSection]), below the top bar's
 * [topPadding]; narrowed to the narrowed content width on wide screens. Each row shown is logged.
 */
@Composable
fun SocialListContent(
    sections: List<SectionDisplayData>,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    isNarrowed: Boolean,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    topPadding: Dp = 0.dp,
    header: @Composable BoxWithConstraintsScope.() -> Unit = {},
) {
    // The outer box fills the screen and aligns its child to the top centre, so a width-limited
    // column sits in the middle.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // widthIn comes before fillMaxSize, so on a narrowed screen the column fills the height
        // but its width stays at most width_narrowed_content. topPadding is content padding, so
        // the first item starts below the top bar but can still scroll under it.
        LazyColumn(
            (if (isNarrowed) modifier.widthIn(max = width_narrowed_content) else modifier).fillMaxSize(),
            lazyListState,
            PaddingValues(top = topPadding),
        ) {
            // The header always takes one item under a fixed key, even when it is the empty
            // default. BoxWithConstraints lets the header read the full width it has.
            item("list header") { BoxWithConstraints(Modifier.fillMaxWidth()) { header() } }
            // Every section gets isFirst = true, showMetric = true and no onMetric. Each lambda
            // captures its own section, so a RowPresented event carries that section's type
            // together with the item's player and the row value.
            sections.forEach { section ->
                playerSection(
                    section,
                    actionStates,
                    uiEventHandler,
                    clEventHandler,
                    appView,
                    lazyListState,
                    { item, row -> clEventHandler.onClEvent(SocialListClEvent.RowPresented(item.player, section.type(), row)) },
                    showMetric = true,
                    onMetric = null,
                    modifier = Modifier,
                    isFirst = true,
                )
            }
        }
    }
}
