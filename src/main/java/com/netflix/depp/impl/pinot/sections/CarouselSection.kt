/*
 * Renders a server-driven carousel section as a horizontally scrolling row inside the section
 * container, reporting item impressions and scroll position to the host. CarouselSection creates
 * one LazyListState and hands that same instance to the row, the impression tracker and
 * TrackSectionScroll, so impressions and scroll reporting follow the row actually shown.
 * carouselItems fills the row with one renderer-drawn entity per section entity, then may append a
 * footer tile built from the last entity.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.SectionHost
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.FooterRenderer
import com.netflix.depp.impl.impressions.ImpressionTracker
import com.netflix.depp.impl.impressions.rememberImpressionTracker
import com.netflix.depp.impl.impressions.trackImpression
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.container.SectionContainer
import com.netflix.depp.impl.scroll.TrackSectionScroll
import com.netflix.nfgsdk.internal.graphql.data.fragment.CarouselInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CarouselSection(
    renderer: EntityRenderer,
    host: SectionHost,
    section: ServerElementSectionData.Carousel
) {
    val info = section.carouselInfo()
    // Tied to this composable's lifetime, so impression sends launched from it are cancelled once
    // the section leaves composition.
    val scope = rememberCoroutineScope()
    val state = androidx.compose.foundation.lazy.rememberLazyListState()
    val tracker = rememberImpressionTracker(state)

    SectionContainer(renderer, host, section) {
        CarouselList(state, section, info, renderer, host, tracker, scope)
    }

    TrackSectionScroll(host, section, state)
}

@Composable
private fun CarouselList(
    state: LazyListState,
    section: ServerElementSectionData.Carousel,
    info: CarouselInfo,
    renderer: EntityRenderer,
    host: SectionHost,
    tracker: ImpressionTracker,
    scope: CoroutineScope
) {
    // With only start content padding, the last item reaches the row's end edge unless the
    // trailing tile's 16dp spacer follows it.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        state = state,
        contentPadding = PaddingValues(start = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        carouselItems(section, info, renderer, host, tracker, scope, this)
    }
}

private fun carouselItems(
    section: ServerElementSectionData.Carousel,
    info: CarouselInfo,
    renderer: EntityRenderer,
    host: SectionHost,
    tracker: ImpressionTracker,
    scope: CoroutineScope,
    listScope: LazyListScope
) {
    val entities = section.entities()
    // Keys join the element's type name and its position, so type T at index 2 gives "T_2"; the
    // index keeps every key unique even when types repeat, but an item's key changes whenever it
    // moves.
    val keyFor: (Int, ServerElementEntityData) -> Any = { index, data -> itemKey(index, data) }
    listScope.itemsIndexed(
        entities,
        key = keyFor
    ) { index, _ ->
        val data = entities[index]
        // Sends an impression event to the host once the tracker reports the item.
        renderer.Entity(host, data, trackImpression(
            Modifier,
            data.element().typeName() + "_" + index,
            tracker
        ) {
            // The callback only launches a coroutine on the composition-bound scope and returns;
            // each report sends one Impression event for this entity, and the impression id is
            // built the same way as the item key.
            scope.launch {
                host.eventSink()(UiEvent(data, UiEvent.Type.Impression))
            }
        })
    }
    val trailer = info.trailer()
    // A tile needs both a trailer type accepted by showsTrailingTile and a non-empty entity list;
    // with no entities nothing is appended. The tile reuses the last entity's data and has no key.
    if (showsTrailingTile(trailer?.type())) {
        val data = section.entities().lastOrNull()
        if (data != null) {
            listScope.item {
                TrailingTile(data, this)
            }
        }
    }
}

@Composable
private fun LazyItemScope.TrailingTile(data: ServerElementEntityData, scope: LazyItemScope) {
    // Draws the footer for the given entity, then a fixed 16dp gap at the row's end.
    FooterRenderer.Companion.instance().EntityFooter(data, Modifier)
    Spacer(modifier = Modifier.width(16.dp))
}

private fun itemKey(
    index: Int,
    data: ServerElementEntityData
) = data.element().typeName() + "_" + index
