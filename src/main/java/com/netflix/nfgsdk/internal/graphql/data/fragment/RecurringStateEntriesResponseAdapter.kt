/*
 * Reads and writes RecurringStateEntries as a JSON object with the keys nextStartDate and
 * startDate. It uses separate value adapters for the optional date and the required date.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0

object RecurringStateEntriesResponseAdapter {
  object ExclusiveActionSessionAdapter : a_2<RecurringStateEntries> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nextStartDate",
      "startDate",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): RecurringStateEntries {
      var nextStartDate: Any? = null
      var startDate: Any? = null
      // Cases 0 and 1 follow the order of RESPONSE_NAMES, and reading stops at the first index
      // outside them.
      loop@ while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            nextStartDate = b_2.m.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            startDate = b_2.g.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return RecurringStateEntries(
        nextStartDate = nextStartDate,
        startDate = startDate ?: com.apollographql.apollo.api.f_2.a(reader, "startDate"),
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: RecurringStateEntries
    ) {
      writer.name("nextStartDate")
      b_2.m.toJson(writer, customScalarAdapters, value.nextStartDate)
      writer.name("startDate")
      // Both keys are written on every call, in the same order as RESPONSE_NAMES.
      b_2.g.toJson(writer, customScalarAdapters, value.startDate)
    }
  }
}
