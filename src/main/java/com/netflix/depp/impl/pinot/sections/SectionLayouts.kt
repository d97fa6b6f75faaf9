/*
 * Maps each section kind to its layout: rows to the carousel, lists to the vertical list, and
 * custom sections to collect. Only lists can also be added as lazy-list items. For lists, addItems
 * returns the vertical list's LazySectionResult unchanged, so a NeedsTrailingItem result there
 * makes SectionElementHandler append a trailer. The two helpers at the end decide trailing tiles:
 * a carousel selection never supplies one, and any non-null trailer type is drawn.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.LazySectionResult
import com.netflix.depp.api.SectionSettings
import com.netflix.depp.impl.pinot.d.collect
import com.netflix.depp.impl.pinot.model.SectionTrailer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.CarouselInfo

/** A row of entities: the carousel layout. */
internal object RowSection {
    @Composable
    fun Content(context: EntityRenderer, unitSettings: SectionSettings, metadata: ServerElementSectionData.RowSectionData) {
        CarouselSection(context, unitSettings, metadata)
    }
}

/** A list of entities: the vertical list layout, on its own or as items of the page's list. */
internal object ListSection {
    @Composable
    fun Content(context: EntityRenderer, unitSettings: SectionSettings, section: ServerElementSectionData.ListSectionData) {
        VerticalListSection(context, unitSettings, section)
    }

    fun addItems(
        scope: LazyListScope,
        context: EntityRenderer,
        unitSettings: SectionSettings,
        section: ServerElementSectionData.ListSectionData,
    ): LazySectionResult = verticalListItems(scope, context, unitSettings, section)
}

/** A section of no items: its treatment alone, drawn by [collect]. */
internal object CustomSection {
    @Composable
    fun Content(context: EntityRenderer, unitSettings: SectionSettings, section: ServerElementSectionData.CustomSectionData) {
        collect(context, unitSettings, section)
    }
}

/** A carousel's trailing tile: its selection has none. */
internal fun CarouselInfo.trailer(): SectionTrailer? = null

/** Whether a trailing item of [type] is drawn as a tile after the carousel's entities. */
internal fun showsTrailingTile(type: String?): Boolean = type != null
