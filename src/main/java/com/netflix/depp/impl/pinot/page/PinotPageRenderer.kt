package com.netflix.depp.impl.pinot.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ActionHandler
import com.netflix.depp.api.CompositeModel
import com.netflix.depp.api.ItemRenderer
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.SectionCallbacks
import com.netflix.depp.api.SectionContext
import com.netflix.depp.api.SectionSettings
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.d.ScrollToEndEffect
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.model.toServerElementEntityData
import com.netflix.depp.impl.pinot.section.treatment.StandardSectionTreatment
import com.netflix.depp.impl.pinot.ui.treatments.PinotMultiHeadlineSection
import com.netflix.depp.impl.tracking.metricTrackingModifier
import com.netflix.depp.impl.tracking.rememberMetricTracker
import kotlinx.coroutines.launch

/**
 * Renders a server-driven page: its sections top to bottom, each under its treatment (the
 * multi-headline one when the server gives it, else the standard title) as a row of its entities. Entity clicks go to the context's user-interaction callback,
 * entity impressions (an entity at least half on screen, once) and the page's scroll to its end,
 * while the server has more, to its system-event callback.
 */
class PinotPageRenderer {
    @Composable
    fun Render(
        renderers: ItemRenderer<ServerElementEntityData>,
        callbacks: RendererContext,
        data: ServerElementPageData.PageData,
        bottomPadding: PaddingValues,
        contentModifier: Modifier,
    ) {
        val actionHandler = ActionHandler { event ->
            callbacks.onUserInteraction(UiEvent(event.target as CompositeModel<*>, event.eventType as UiEvent.UserInteraction))
        }
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        LazyColumn(modifier = contentModifier, state = listState, contentPadding = bottomPadding) {
            items(data.pages, key = { it.sectionEdgeId }) { section ->
                val content = @Composable { SectionEntities(renderers, callbacks, actionHandler, data, section) }
                if (section.data.sectionTreatment?.multiHeadline != null) {
                    PinotMultiHeadlineSection(PageSection, PageSection, section, content)
                } else {
                    StandardSectionTreatment(PageSection, PageSection, section, content)
                }
            }
        }
        ScrollToEndEffect(
            eventHandler = ActionHandler { event ->
                scope.launch { callbacks.onSystemEvent(UiEvent(event.target as CompositeModel<*>, event.eventType as UiEvent.SystemEvent)) }
            },
            model = data,
            lazyListState = listState,
        )
    }

    private object PageSection : SectionContext, SectionSettings, SectionCallbacks
}

@Composable
private fun SectionEntities(
    renderer: ItemRenderer<ServerElementEntityData>,
    callbacks: RendererContext,
    actionHandler: ActionHandler,
    page: ServerElementPageData.PageData,
    section: ServerElementSectionData,
) {
    val entities = when (section) {
        is ServerElementSectionData.CarouselSectionData -> section.items
        is ServerElementSectionData.GalleryItemSectionData -> section.items
        is ServerElementSectionData.ListItemSectionData -> section.items
        is ServerElementSectionData.SingleItemSectionData ->
            listOfNotNull(section.data.singleItem?.entity?.pinotUIEntity?.toServerElementEntityData(0, section))
        is ServerElementSectionData.ZeroItemSectionData -> emptyList()
    }
    val state = rememberLazyListState()
    val tracker = rememberMetricTracker(state)
    val scope = rememberCoroutineScope()
    // The tracker finds an item by its lazy-list key, so the key is what is tracked.
    LazyRow(
        state = state,
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        items(entities, key = { "${section.sectionEdgeId}_${it.row}" }) { entity ->
            renderer.Content(
                page,
                actionHandler,
                entity,
                Modifier.metricTrackingModifier("${section.sectionEdgeId}_${entity.row}", tracker) {
                    scope.launch { callbacks.onSystemEvent(UiEvent(entity as CompositeModel<*>, UiEvent.SystemEvent.Impression)) }
                },
            )
        }
    }
}
