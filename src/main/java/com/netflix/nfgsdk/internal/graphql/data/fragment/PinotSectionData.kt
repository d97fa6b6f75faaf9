package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.ServerError as SingleItemSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment as MultiHeadlineSectionTreatment

/**
 * The five pinot*Section fields and sectionTreatment are all nullable, so readers must handle each
 * one being absent.
 */
data class PinotSectionData(
    val __typename: String,
    val id: String,
    val sectionId: String,
    val version: String?,
    val loggingData: LoggingData?,
    val displayString: String?,
    val sectionTreatment: SectionTreatment?,
    val pinotZeroItemsSection: ZeroItemsSection?,
    val pinotSingleItemSection: SingleItemSection?,
    val pinotCarouselSection: CarouselSection?,
    val pinotGallerySection: GallerySection?,
    val pinotListSection: ListSection?
) : i0_2 {

    data class LoggingData(
        val trackId: Int?,
        val feature: String?
    )

    /**
     * All three treatment fields are nullable, so any or all may be missing.
     */
    data class SectionTreatment(
        val __typename: String,
        val pinotStandardSectionTreatment: StandardSectionTreatment?,
        val pinotMultiHeadlineSectionTreatment: MultiHeadlineSectionTreatment?,
        val pinotBillboardSectionTreatment: BillboardSectionTreatment?
    )
}
