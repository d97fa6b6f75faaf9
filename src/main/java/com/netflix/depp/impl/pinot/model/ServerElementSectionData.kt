package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.ServerData
import com.netflix.depp.api.UiModel
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionFragment

/**
 * Sealed, so a `when` over section data must handle all five variants. Only the list, gallery and
 * carousel variants are paginated and carry earlier pages.
 */
sealed interface ServerElementSectionData : ServerData<SectionFragment>, ServerSection, UiModel<SectionFragment> {
    override val data: SectionFragment

    // The names the section layouts and renderers give these five variants: a row
    // or carousel of entities, a gallery or grid, a (vertical) list, a single item, and a section of
    // no items (its treatment alone, a banner or custom section; `CompositeMetrics` where its
    // content, `pinot/d/CompositeMetricsCollector`'s `collect`, takes it).
    typealias Carousel = CarouselSectionData
    typealias RowSectionData = CarouselSectionData
    typealias GallerySectionData = GalleryItemSectionData
    typealias GridSectionData = GalleryItemSectionData
    typealias ListSectionData = ListItemSectionData
    typealias VerticalList = ListItemSectionData
    typealias CustomSectionData = ZeroItemSectionData
    typealias BannerSectionData = ZeroItemSectionData
    typealias CompositeMetrics = ZeroItemSectionData

    /** The section's entities as the section layouts read them: none for a section of no items. */
    val entities: List<ServerElementEntityData>
        get() = when (this) {
            is CarouselSectionData -> items
            is GalleryItemSectionData -> items
            is ListItemSectionData -> items
            is SingleItemSectionData ->
                listOfNotNull(data.singleItem?.entity?.pinotUIEntity?.toServerElementEntityData(0, this))
            is ZeroItemSectionData -> emptyList()
        }

    fun entities(): List<ServerElementEntityData> = entities

    /** The section fragment the server sent. */
    fun fragment(): SectionFragment = data

    /** The section's trailing item, under the names the section layouts read it by. */
    val details: SectionDetails get() = SectionDetails(null)

    fun details(): SectionDetails = details

    /** A carousel's own selection: its entities; it carries no trailing tile. */
    fun carouselInfo(): com.netflix.nfgsdk.internal.graphql.data.fragment.CarouselInfo =
        com.netflix.nfgsdk.internal.graphql.data.fragment.CarouselInfo(data.carousel?.entities)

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
