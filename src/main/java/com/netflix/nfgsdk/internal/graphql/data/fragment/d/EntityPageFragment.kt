/*
 * Builds the entities selection for gallery sections, with arguments from the GallerySectionType
 * Companion's after, first and sectionVersion paired with entityCursor, cols and sectionVersion.
 * connectionFields supplies the nested entries. The list is published as pages, the name
 * SectionTreatmentFragment reads under PinotGallerySection.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.apollographql.apollo.api.y_2
import com.netflix.nfgsdk.internal.graphql.data.type.EntityConnection as PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.type.GallerySectionType as PinotGallerySection
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as StringScalar

/** Selections of the entities connection of a gallery section. */
object EntityPageFragment  {
  /**
   * Same content as the typeFields lists of EntityCollectionFragment and EntityResultFragment, but
   * it is a separate list, so editing one leaves the others unchanged.
   */
  private val connectionFields: List<w_2> = listOf<w_2>(q_2.a_2("__typename", s_2.b(StringScalar.type)).c(), r_2.a_2("PinotEntityConnection", listOf("PinotEntityConnection")).b(CpuFrequencyMetricsCollector.putMetric).a())

  @JvmStatic
  val pages: List<w_2> = run {
        val sectionType = PinotGallerySection.Companion
      listOf<w_2>(
          q_2.a_2("entities", PinotEntityConnection.type).b(listOf(p_2.a_2(sectionType.after).b(y_2("entityCursor")).a(), p_2.a_2(sectionType.first).b(y_2("cols")).a(), p_2.a_2(sectionType.sectionVersion).b(y_2("sectionVersion")).a())).d(connectionFields).c())
    }
}
