/*
 * Converts the stats-batch mutation response between JSON and Data objects.
 * SubmitStatValuesAdapter handles the top-level list field and passes each element to
 * StatFragmentAdapter. StatFragmentAdapter reads __typename, then hands the same reader to
 * StatSubmissionResultAdapter to build the statOutcome fragment from that same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome as StatFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatSubmissionResultAdapters as StatFragmentResponseAdapter
import p3.f_2
import p3.g_2

object SubmitStatValuesResponseAdapter {
  object SubmitStatValuesAdapter : a_2<Data> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        Data {
      var ngpStat_submitStatValuesAsInts: List<NgpStat_submitStatValuesAsInt>? = null
      while (true) {
        // Only a result of 0, the position of the single entry in RESPONSE_NAMES, stores the list;
        // any other result ends the loop, and a repeated field keeps the last value read.
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            ngpStat_submitStatValuesAsInts = b_2.a(b_2.c(StatFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // If the field never appeared, the reader and the field name are passed to f_2.a before Data
      // is built.
      if (ngpStat_submitStatValuesAsInts == null) {
        com.apollographql.apollo.api.f_2.a(reader, "ngpStat_submitStatValuesAsInts")
      }
      return Data(
        ngpStat_submitStatValuesAsInts = ngpStat_submitStatValuesAsInts
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: Data
    ) {
      writer.name("ngpStat_submitStatValuesAsInts")
      // Writing uses the same wrapped StatFragmentAdapter as reading, so each element goes through
      // the inner adapter in both directions.
      b_2.a(b_2.c(StatFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.ngpStat_submitStatValuesAsInts)
    }

    /**
     * A field's position in this list is the index that fromJson matches, so reordering the list
     * changes which when branch runs.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpStat_submitStatValuesAsInts"
    )
  }

  object StatFragmentAdapter : a_2<NgpStat_submitStatValuesAsInt> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        NgpStat_submitStatValuesAsInt {
      var __typename: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            __typename = b_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.f()
      // Because the fragment is parsed after the rewind, its fields and __typename come from one
      // JSON object.
      val stat: StatFragment = StatFragmentResponseAdapter.StatSubmissionResultAdapter.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }
      return NgpStat_submitStatValuesAsInt(
        __typename = __typename,
        statOutcome = stat
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: NgpStat_submitStatValuesAsInt
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // No name call comes before the fragment, so its fields land in the same object as
      // __typename, matching how fromJson reads both.
      StatFragmentResponseAdapter.StatSubmissionResultAdapter.toJson(writer, customScalarAdapters, value.statOutcome)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
