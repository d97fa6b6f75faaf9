/*
 * Models one section: a required typename, id and sectionId, optional version, logging data and
 * display string, a treatment, and one nullable slot for each section kind.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.ServerError as SingleItemSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment as MultiHeadlineSectionTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotZeroItemsSection as ZeroItemsSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProcFileReaderParseException as CarouselSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotGallerySection as GallerySection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotListSection as ListSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardSectionTreatment as StandardSectionTreatment

/**
 * The five section fields (zeroItems .. list) and sectionTreatment are all nullable, so readers must handle each
 * one being absent.
 */
data class PinotSectionData(
    val typename: String,
    val id: String,
    val sectionId: String,
    val version: String?,
    val loggingData: LoggingData?,
    val displayString: String?,
    val sectionTreatment: SectionTreatment?,
    val zeroItems: ZeroItemsSection?,
    val singleItem: SingleItemSection?,
    val carousel: CarouselSection?,
    val gallery: GallerySection?,
    val list: ListSection?
) : i0_2 {

    /**
     * trackId and feature are both nullable, so a LoggingData may carry neither.
     */
    data class LoggingData(
        val trackId: Int?,
        val feature: String?
    )

    /**
     * Keeps its own typename next to three nullable treatment variants; nothing here requires
     * exactly one of them to be set.
     */
    data class SectionTreatment(
        val typename: String,
        val standard: StandardSectionTreatment?,
        val multiHeadline: MultiHeadlineSectionTreatment?,
        val billboard: BillboardSectionTreatment?
    )
}
