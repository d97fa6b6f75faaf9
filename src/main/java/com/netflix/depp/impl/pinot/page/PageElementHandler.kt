/*
 * Renders a page either embedded in a host fragment or as a screen, and both paths meet in
 * RenderPage. The embedded path wraps the host's event sink in a RendererContext and uses no
 * padding. RenderPage keeps one PageCells per router, callbacks and data, and hands it to
 * MetricDiff to draw.
 */
package com.netflix.depp.impl.pinot.page

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.FragmentContext
import com.netflix.depp.api.FragmentRouter
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.ServerElementHandler
import com.netflix.depp.impl.pinot.model.ServerElementPageData

/**
 * Draws a page with the page renderer, [MetricDiff]: its sections through the
 * [FragmentRouter] into one lazy column, a placeholder after them while the server has more, and
 * the page's scroll to its end.
 */
class PageElementHandler : ServerElementHandler<i0_2, ServerElementPageData> {
    /** A page inside a host: its events go to the host. */
    @Composable
    override fun Render(router: FragmentRouter, context: FragmentContext, data: ServerElementPageData, modifier: Modifier) {
        // Keyed on context, so a new host context yields new callbacks. Both kinds of event go to
        // the same host sink, which sorts them again by event type.
        val callbacks = remember(context) {
            RendererContext(
                onUserInteraction = { context.eventSink()(it) },
                onSystemEvent = { context.eventSink()(it) },
            )
        }
        // An embedded page gets no content padding.
        RenderPage(router, callbacks, data, PaddingValues(), modifier)
    }

    /** The page as a screen shows it: its events to [callbacks], its list padded by [contentPadding]. */
    @Composable
    fun RenderPage(
        router: FragmentRouter,
        callbacks: RendererContext,
        data: ServerElementPageData,
        contentPadding: PaddingValues,
        modifier: Modifier,
    ) {
        when (data) {
            is ServerElementPageData.PageData -> {
                // This scope outlives recompositions and is cancelled when RenderPage leaves the
                // composition, together with any system-event coroutines launched in it.
                val scope = rememberCoroutineScope()
                // A new router, callbacks or data builds new PageCells. The scope needs no key
                // because the remembered scope stays the same across recompositions.
                val cells = remember(router, callbacks, data) { PageCells(router, callbacks, data, scope) }
                MetricDiff().renderCellsWithPadding(cells, callbacks, data, contentPadding, modifier)
            }
        }
    }
}
