/*
 * Adapts one page to the section-host interfaces so the page renderer can fill its lazy list. Each
 * section is handed to the fragment router with this object as its host. Every event coming back
 * from sections, entities or the scroll effect is funnelled through eventSink. The extension
 * properties at the end walk from the page data to its pagination flag, step by step.
 */
package com.netflix.depp.impl.pinot.page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.netflix.depp.api.ActionHandler
import com.netflix.depp.api.CellMetric
import com.netflix.depp.api.CellSet
import com.netflix.depp.api.CellState
import com.netflix.depp.api.CompositeModel
import com.netflix.depp.api.FragmentRouter
import com.netflix.depp.api.PageData
import com.netflix.depp.api.SectionSettings
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.d.ScrollToEndEffect
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The cells of one page and the host its sections are drawn in: each section goes through the
 * fragment [router] (the registry's section handler) into the page's lazy list. The sections' and
 * entities' events go to the renderer [context]: user interactions at once, system events
 * (impressions, a list scrolled to its end) in [scope].
 */
internal class PageCells(
    private val router: FragmentRouter,
    private val context: CellSet,
    override val pageData: PageData,
    private val scope: CoroutineScope,
) : CellMetric, SectionSettings {
    /**
     * eventSink() is read on every action, so actions take exactly the same routing as events sent
     * to the sink directly.
     */
    override val actionHandler: ActionHandler = ActionHandler { eventSink()(it) }

    /**
     * The event is rebuilt with its target cast to CompositeModel, and a target of another type
     * throws ClassCastException. An event type that is neither a user interaction nor a system
     * event is dropped.
     */
    override fun eventSink(): (UiEvent<*, *, *>) -> Unit = { event ->
        when (val type = event.eventType) {
            is UiEvent.UserInteraction -> context.onUserInteraction(UiEvent(event.target as CompositeModel<*>, type))
            is UiEvent.SystemEvent -> scope.launch { context.onSystemEvent(UiEvent(event.target as CompositeModel<*>, type)) }
            else -> {}
        }
    }

    /**
     * The set parameter is unused. The result is always Content, whatever the router added to the
     * list.
     */
    override fun renderSection(set: CellSet, scope: LazyListScope, section: ServerElementSectionData): CellState {
        router.addToLazyList(this, scope, section)
        return CellState.Content
    }

    @Composable
    override fun setOffsetY(set: CellSet, data: ServerElementPageData, state: LazyListState) {
        // Only the PageData kind starts the scroll-to-end effect. The effect reports through
        // actionHandler, so its events take the eventSink routing.
        when (data) {
            is ServerElementPageData.PageData -> ScrollToEndEffect(actionHandler, data, state)
        }
    }
}

/**
 * The page's own pending part, as the page renderer reads it: the page fragment's section
 * connection, whose [isLoading] tells that the server has more sections to come.
 */
internal val ServerElementPageData.PageData.compositeMetrics: NoConnectionError get() = fragment

/**
 * Null when the fragment carries no section connection.
 */
internal val NoConnectionError.metric: NoConnectionError.Sections? get() = sections

internal val NoConnectionError.Sections.status: NoConnectionError.PageInfo get() = pageInfo

/**
 * isLoading is exactly the connection's hasNextPage: true means the server has more sections.
 */
internal val NoConnectionError.PageInfo.isLoading: Boolean get() = hasNextPage
