package com.netflix.depp.impl.pinot.page

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementPageData

/**
 * Renders a server-driven page by handing it on to the first commit's page renderer, [MetricDiff]:
 * its sections top to bottom through the section router (each under its treatment), a placeholder
 * after them while the server has more sections, and the page's scroll to its end. Entity clicks go
 * to the context's user-interaction callback; impressions and lists scrolled to their end to its
 * system-event callback.
 */
class PinotPageRenderer {
    @Composable
    fun Render(
        renderers: EntityRenderer,
        callbacks: RendererContext,
        data: ServerElementPageData.PageData,
        bottomPadding: PaddingValues,
        contentModifier: Modifier,
    ) {
        val scope = rememberCoroutineScope()
        val cells = remember(renderers, callbacks, data) { PageCells(renderers, callbacks, data, scope) }
        MetricDiff().renderCellsWithPadding(cells, callbacks, data, bottomPadding, contentModifier)
    }
}
