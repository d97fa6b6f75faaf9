/*
 * Builds the page model from the server's page fragment and merges later pages of sections, and of
 * a section's entities, into it. PageData converts each section edge with
 * toServerElementSectionData, numbers rows after any previous page's sections, then swaps in any
 * merged section by its edge id; pages is computed once at construction. toMerged converts the
 * section-edge query's fragment with the current section's request, row and edge id, keeps the old
 * items as previousItems, and returns a copy, which rebuilds pages.
 */
package com.netflix.depp.impl.pinot.model

import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.CompositeModel
import com.netflix.depp.api.UiModel
import com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError as PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionFragment

/**
 * A server-driven page.
 */
sealed interface ServerElementPageData : CompositeModel<i0_2> {
    /**
     * The sections of a page [fragment], after the sections of the [previous] pages when this
     * fragment is a later page of the same page.
     */
    data class PageData(
        val fragment: PinotSectionListPage,
        val previous: PageData? = null,
        val merged: Map<String, ServerElementSectionData> = emptyMap(),
    ) : ServerElementPageData, UiModel<i0_2>, com.netflix.depp.api.PageData {
        /**
         * The page fragment, as UiModel exposes it and fragment() reads it.
         */
        override val data: i0_2 get() = fragment

        /** The sections, with each one that a later page of its entities was merged into replaced. */
        val pages: List<ServerElementSectionData> =
            (previous?.pages.orEmpty() + fragment.sections?.edges.orEmpty().mapIndexedNotNull { i, edge ->
                val sectionEdge = edge.pinotSectionEdge
                // Null nodes, null section data and layouts no section type draws are dropped, but
                // i still counts them; rows continue after the previous pages' kept sections, e.g.
                // 5 kept earlier and the third edge here give row 2 + 5 = 7.
                sectionEdge.node?.pinotSectionData?.toServerElementSectionData(
                    requestId = fragment.pinotSectionListPageSummary.trackingInfo?.requestId,
                    row = i + (previous?.pages?.size ?: 0),
                    sectionEdgeId = sectionEdge.id,
                )
            }).map { merged[it.sectionEdgeId] ?: it }

        /** The sections, as the page's cells and placeholders read them. */
        val metrics: List<ServerElementSectionData> get() = pages

        fun sections(): List<ServerElementSectionData> = pages
    }
}

/**
 * The section data of the layout this section fragment carries; null for a layout none renders.
 */
fun SectionFragment.toServerElementSectionData(
    requestId: String?,
    row: Int,
    sectionEdgeId: String,
): ServerElementSectionData? {
    // Null when the fragment has no logging data or track id.
    val trackingId = loggingData?.trackId
    // The first non-null layout wins, in the order carousel, gallery, list, single item, zero
    // items; a fragment with none gives null and the page drops it.
    return when {
        // Paginated layouts also take their entity connection's endCursor, null when the
        // connection or its page info is missing.
        carousel != null -> ServerElementSectionData.CarouselSectionData(
            this, requestId, row, sectionEdgeId, trackingId,
            carousel.entities?.pinotEntityConnection?.pageInfo?.endCursor,
        )
        gallery != null -> ServerElementSectionData.GalleryItemSectionData(
            this, requestId, row, sectionEdgeId, trackingId,
            gallery.entities?.pinotEntityConnection?.pageInfo?.endCursor,
        )
        list != null -> ServerElementSectionData.ListItemSectionData(
            this, requestId, row, sectionEdgeId, trackingId,
            list.entities?.pinotEntityConnection?.pageInfo?.endCursor,
        )
        // Single and zero item sections carry no cursor.
        singleItem != null -> ServerElementSectionData.SingleItemSectionData(this, requestId, row, sectionEdgeId, trackingId)
        zeroItems != null -> ServerElementSectionData.ZeroItemSectionData(this, requestId, row, sectionEdgeId, trackingId)
        else -> null
    }
}

/**
 * This page with the next page of [section]'s entities ([next], the section as the section-edge
 * query returns it) added after the ones it has.
 */
fun ServerElementPageData.PageData.toMerged(section: ServerElementSectionData, next: SectionFragment): ServerElementPageData.PageData {
    // Matched by edge id among the current sections, so a section merged before is found in its
    // merged form; an unknown section returns the page unchanged.
    val current = pages.firstOrNull { it.sectionEdgeId == section.sectionEdgeId } ?: return this
    // A section that isn't a PaginatedSection returns the page unchanged; a paginated one of some
    // other kind keeps an empty list.
    val items = (current as? PaginatedSection)?.let {
        when (it) {
            is ServerElementSectionData.CarouselSectionData -> it.items
            is ServerElementSectionData.GalleryItemSectionData -> it.items
            is ServerElementSectionData.ListItemSectionData -> it.items
            else -> emptyList()
        }
    } ?: return this
    // Reuses the current request id, row and edge id, so the grown section stays in place and
    // merges under the same key.
    val grown = next.toServerElementSectionData(current.requestId, current.row, current.sectionEdgeId)
    // The next fragment's layout decides the new section's kind; a single-item, zero-item or
    // unknown layout returns the page unchanged.
    val replaced = when (grown) {
        is ServerElementSectionData.CarouselSectionData -> grown.copy(previousItems = items)
        is ServerElementSectionData.GalleryItemSectionData -> grown.copy(previousItems = items)
        is ServerElementSectionData.ListItemSectionData -> grown.copy(previousItems = items)
        else -> return this
    }
    // A second merge of the same edge id replaces the earlier entry, so merged holds one section
    // per edge, e.g. two merges into edge "e1" leave one entry for "e1".
    return copy(merged = merged + (current.sectionEdgeId to replaced))
}
