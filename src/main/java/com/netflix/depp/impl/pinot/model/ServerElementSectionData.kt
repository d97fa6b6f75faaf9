package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.ServerData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionFragment

/**
 * Sealed, so a `when` over section data must handle all five variants. Only the list, gallery and
 * carousel variants are paginated and carry earlier pages.
 */
sealed interface ServerElementSectionData : ServerData<SectionFragment>, ServerSection {
    /**
     * Equality and copy() cover only the constructor values. `items` is derived from `data` and
     * `previousItems` and is not compared on its own.
     */
    data class ListItemSectionData(
        override val data: SectionFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList()
    ) : PaginatedSection, ServerElementSectionData {
        // Previous items first, then this page's entities, indexed after them.
        val items: List<ServerElementEntityData> =
            previousItems + (data.list?.entities?.pinotEntityConnection?.edges
                ?: emptyList()).mapIndexed { i, it ->
                it.node?.pinotUIEntity?.let {
                    // The offset comes from the edge index before nulls are filtered out. With 3
                    // previous items and a page whose edge 1 has no entity, the positions are 3
                    // and 5, leaving a gap at 4.
                    it.toServerElementEntityData(i + previousItems.size, this)
                }
            }.filterNotNull()
    }

    data class GalleryItemSectionData(
        override val data: SectionFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList()
    ) : PaginatedSection, ServerElementSectionData {
        // Previous items first, then this page's entities, indexed after them.
        val items: List<ServerElementEntityData> =
            previousItems + (data.gallery?.entities?.pinotEntityConnection?.edges
                ?: emptyList()).mapIndexed { i, it ->
                it.node?.pinotUIEntity?.let {
                    // Same offsets as the list variant, counted from the gallery edges.
                    it.toServerElementEntityData(i + previousItems.size, this)
                }
            }.filterNotNull()
    }

    data class CarouselSectionData(
        override val data: SectionFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList()
    ) : PaginatedSection, ServerElementSectionData {
        // Previous items first, then this page's entities, indexed after them.
        val items: List<ServerElementEntityData> =
            previousItems + (data.carousel?.entities?.pinotEntityConnection?.edges ?: emptyList())
                .mapIndexed { i, it ->
                    it.node?.pinotUIEntity?.let {
                        // Same offsets as the list variant, counted from the carousel edges.
                        it.toServerElementEntityData(i + previousItems.size, this)
                    }
                }.filterNotNull()
    }

    /**
     * Not paginated, so it has no cursor or earlier items.
     */
    data class SingleItemSectionData(
        override val data: SectionFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?
    ) : ServerElementSectionData

    data class ZeroItemSectionData(
        override val data: SectionFragment,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?
    ) : ServerElementSectionData
}
