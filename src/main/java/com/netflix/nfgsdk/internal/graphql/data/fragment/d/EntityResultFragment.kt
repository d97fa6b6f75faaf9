/*
 * Builds the entities selection for list sections from the CrashReportingExtendedApi Companion,
 * whose members here are afterArg, firstArg and sectionVersionArg rather than after, first and
 * sectionVersion. They pair with entityCursor, cols and sectionVersion in that order.
 * SectionTreatmentFragment reads fields under PinotListSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.apollographql.apollo.api.y_2
import com.netflix.nfgsdk.internal.graphql.data.type.EntityConnection as PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.type.CrashReportingExtendedApi as PinotListSection
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as StringScalar

/** Selections of the entities connection of a list section. */
object EntityResultFragment  {
  /**
   * Holds the nested __typename and PinotEntityConnection entries, and must be declared before
   * fields because object properties initialize top to bottom.
   */
  private val typeFields: List<w_2> = listOf<w_2>(q_2.a_2("__typename", s_2.b(StringScalar.type)).c(), r_2.a_2("PinotEntityConnection", listOf("PinotEntityConnection")).b(CpuFrequencyMetricsCollector.putMetric).a())

  @JvmStatic
  val fields: List<w_2> = run {
        val sectionType = PinotListSection.Companion
      listOf<w_2>(
          q_2.a_2("entities", PinotEntityConnection.type).b(listOf(p_2.a_2(sectionType.afterArg).b(y_2("entityCursor")).a(), p_2.a_2(sectionType.firstArg).b(y_2("cols")).a(), p_2.a_2(sectionType.sectionVersionArg).b(y_2("sectionVersion")).a())).d(typeFields).c())
    }
}
