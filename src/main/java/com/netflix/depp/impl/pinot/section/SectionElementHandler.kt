/*
 * Turns one section into UI in two ways: Render composes it directly, and addToLazyList adds it as
 * items of a caller's LazyListScope. Both delegate to a SectionRouter, which defaults to the
 * entity-collection router and can be replaced through the constructor. Only the lazy path can
 * append a trailing item.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.FragmentContext
import com.netflix.depp.api.FragmentRouter
import com.netflix.depp.api.LazySectionResult
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.SectionRouter
import com.netflix.depp.api.ServerElementHandler
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.PinotEntityCollectionSectionRouter
import com.netflix.depp.impl.trailing.TrailingSections
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

/**
 * Draws a section by its kind with the [PinotEntityCollectionSectionRouter], its
 * entities through the [FragmentRouter]; as items of a list, with a trailing item where the section
 * asks for one.
 */
class SectionElementHandler(
    private val sections: SectionRouter = PinotEntityCollectionSectionRouter(),
) : ServerElementHandler<PinotSectionData, ServerElementSectionData> {
    @Composable
    override fun Render(router: FragmentRouter, context: FragmentContext, data: ServerElementSectionData, modifier: Modifier) {
        sections.SectionContent(router, context, data, modifier)
    }

    override fun addToLazyList(
        router: FragmentRouter,
        context: FragmentContext,
        data: ServerElementSectionData,
        scope: LazyListScope,
        modifier: Modifier,
    ): RenderResult {
        // Any router result other than NeedsTrailingItem adds nothing more to the list.
        if (sections.addSection(router, context, data, scope, modifier) == LazySectionResult.NeedsTrailingItem) {
            // The trailer goes after the section's own items in the same scope, and it is drawn
            // without the caller's modifier.
            scope.item { TrailingSections.renderer().Content(data, Modifier) }
        }
        // Always Handled, whatever the router added.
        return RenderResult.Handled
    }
}
