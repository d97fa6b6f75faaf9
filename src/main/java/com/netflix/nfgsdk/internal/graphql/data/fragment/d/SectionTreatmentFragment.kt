/*
 * Assembles the shared section selection: __typename, id, sectionId, version, loggingData,
 * displayString and sectionTreatment. It then adds per-type entries for five section types, which
 * pull in the entity fragments. loggingData nests trackFields, and sectionTreatment nests
 * treatmentFields, which lists three treatment type names with their fragments.
 * SectionEdgeFragment places the whole list under each edge's node.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.ID as IdScalar
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsApi as LoggingDataType
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementDatabase as SectionTreatmentType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as StringScalar
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as TrackIdType

/** Selections of a section, its logging data, treatment and per-type section fields. */
object SectionTreatmentFragment  {
  /**
   * trackId uses the IntScalarType alias and feature the string type, and neither is wrapped by
   * s_2.b.
   */
  private val trackFields: List<w_2> = listOf<w_2>(q_2.a_2("trackId", TrackIdType.type).c(), q_2.a_2("feature", StringScalar.type).c())

  /**
   * Standard and billboard treatments both reuse IdFragment.fields(), while only the
   * multi-headline treatment uses BillboardFragment.fields(). These calls run once, while this
   * object initializes.
   */
  private val treatmentFields: List<w_2> = listOf<w_2>(q_2.a_2("__typename", s_2.b(StringScalar.type)).c(), r_2.a_2("PinotStandardSectionTreatment", listOf("PinotStandardSectionTreatment")).b(IdFragment.fields()).a(), r_2.a_2("PinotMultiHeadlineSectionTreatment", listOf("PinotMultiHeadlineSectionTreatment")).b(BillboardFragment.fields()).a(), r_2.a_2("PinotBillboardSectionTreatment", listOf("PinotBillboardSectionTreatment")).b(IdFragment.fields()).a())

  /**
   * Carousel, gallery and list sections each read a different entity fragment whose entities
   * arguments come from a different Companion. Zero-item sections reuse IdFragment.fields(), and
   * single-item sections use CpuMetricsCollector.set.
   */
  @JvmStatic
  val fields: List<w_2> = listOf<w_2>(q_2.a_2("__typename", s_2.b(StringScalar.type)).c(), q_2.a_2("id", s_2.b(IdScalar.type)).c(), q_2.a_2("sectionId", s_2.b(IdScalar.type)).c(), q_2.a_2("version", StringScalar.type).c(), q_2.a_2("loggingData", LoggingDataType.type).d(trackFields).c(), q_2.a_2("displayString", StringScalar.type).c(), q_2.a_2("sectionTreatment", SectionTreatmentType.type).d(treatmentFields).c(), r_2.a_2("PinotZeroItemsSection", listOf("PinotZeroItemsSection")).b(IdFragment.fields()).a(), r_2.a_2("PinotSingleItemSection", listOf("PinotSingleItemSection")).b(CpuMetricsCollector.set).a(), r_2.a_2("PinotCarouselSection", listOf("PinotCarouselSection")).b(EntityCollectionFragment.fields).a(), r_2.a_2("PinotGallerySection", listOf("PinotGallerySection")).b(EntityPageFragment.pages).a(), r_2.a_2("PinotListSection", listOf("PinotListSection")).b(EntityResultFragment.fields).a())
}
