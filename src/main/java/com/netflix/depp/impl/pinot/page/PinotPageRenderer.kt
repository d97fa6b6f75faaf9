/*
 * Gives screens an entry point that takes page data already narrowed to PageData. It delegates to
 * the registry's page handler, so a screen page and an embedded page go through the same
 * RenderPage code.
 */
package com.netflix.depp.impl.pinot.page

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.FragmentRouter
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.ServerElementHandlers
import com.netflix.depp.impl.pinot.model.ServerElementPageData

/**
 * Renders a server-driven page by handing it on to the registry's page handler
 * ([ServerElementHandlers.pageHandler]), which draws it with the page renderer,
 * [MetricDiff]: its sections top to bottom through the fragment router [renderers] (each by the
 * section handler, under its treatment, its entities by the entity handler), a placeholder after
 * them while the server has more sections, and the page's scroll to its end. Entity clicks go to
 * the context's user-interaction callback; impressions and lists scrolled to their end to its
 * system-event callback.
 */
class PinotPageRenderer {
    @Composable
    fun Render(
        renderers: FragmentRouter,
        callbacks: RendererContext,
        data: ServerElementPageData.PageData,
        bottomPadding: PaddingValues,
        contentModifier: Modifier,
    ) {
        // The page handler is read from the registry on each composition. bottomPadding is passed
        // as the list's whole content padding.
        ServerElementHandlers.pageHandler.RenderPage(renderers, callbacks, data, bottomPadding, contentModifier)
    }
}
