/*
 * Selects an edge's id, cursor and node, where node nests sectionTypes and so reuses
 * SectionTreatmentFragment.fields for seven section type names. Reading edgeFields therefore
 * initializes SectionTreatmentFragment and, through it, the entity fragments.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.ID as IdScalar
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveReadType as PinotBaseSection
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as StringScalar

/** Selections of a section edge: id, cursor and the section node. */
object SectionEdgeFragment  {
  /**
   * AB71816_PinotContainerSection and PinotNestedCarouselSection are listed here but have no
   * per-type entry in SectionTreatmentFragment.fields, so they receive only its shared entries.
   */
  private val sectionTypes: List<w_2> = listOf<w_2>(q_2.a_2("__typename", s_2.b(StringScalar.type)).c(), r_2.a_2("PinotBaseSection", listOf("AB71816_PinotContainerSection", "PinotCarouselSection", "PinotGallerySection", "PinotListSection", "PinotNestedCarouselSection", "PinotSingleItemSection", "PinotZeroItemsSection")).b(SectionTreatmentFragment.fields).a())

  @JvmStatic
  val edgeFields: List<w_2> = listOf<w_2>(q_2.a_2("id", s_2.b(IdScalar.type)).c(), q_2.a_2("cursor", s_2.b(StringScalar.type)).c(), q_2.a_2("node", PinotBaseSection.Companion.type).d(sectionTypes).c())
}
