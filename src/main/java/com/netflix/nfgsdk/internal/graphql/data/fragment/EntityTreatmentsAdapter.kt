/*
 * Converts a response object between JSON and the EntityTreatments value, which carries a
 * __typename and up to four optional fragment values. Reading first collects __typename, then
 * tests each of four type names against it and the adapters' c and d values. On each match it
 * hands the reader to that fragment's own adapter, so one JSON object can fill several fragments.
 * Writing emits __typename, then lets each non-null fragment's adapter write into the same object,
 * with no field name written here for any fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d
import com.netflix.nfgsdk.internal.graphql.data.fragment.ComposeViewOverlayManager as EntityTreatments
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment as AppIconEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotBoxShotEntityTreatment as BoxShotEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment as StandardBoxshotEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotPlayGameBillboardEntityTreatment as PlayGameBillboardEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.UnifiedEntityFragmentImpl_ResponseAdapter as AppIconEntityTreatmentImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotBoxShotEntityTreatmentAdapter as BoxShotEntityTreatmentImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Request as StandardBoxshotEntityTreatmentImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.InterfaceProxyHelper as PlayGameBillboardEntityTreatmentImpl_ResponseAdapter

object EntityTreatmentsAdapter {
  object Adapter : a_2<EntityTreatments> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): EntityTreatments {
      var typename: String? = null

      // The loop stops at the first result other than 0; if __typename arrives more than once, the
      // last value read wins.
      while (true) when(reader.g0(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }

      // Kotlin's check throws IllegalStateException with this message when __typename is absent;
      // past this point typename is a non-null String for the type tests and the constructor.
      check(typename != null) {
        "__typename was not found"
      }

      // Each of the four stays null unless its type test below passes, so a typename matching none
      // of them gives an object with only __typename set.
      var appIconEntityTreatment: AppIconEntityTreatment? = null
      var boxShotEntityTreatment: BoxShotEntityTreatment? = null
      var standardBoxshotEntityTreatment: StandardBoxshotEntityTreatment? = null
      var playGameBillboardEntityTreatment: PlayGameBillboardEntityTreatment? = null

      // Each fragment is read only when the typename satisfies its type condition; the reader is rewound before each.
      if(n_2.b(n_2.f("PinotAppIconEntityTreatment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.f()
        appIconEntityTreatment = AppIconEntityTreatmentImpl_ResponseAdapter.UnifiedEntityFragmentAdapter.fromJson(reader, customScalarAdapters)
      }

      if(n_2.b(n_2.f("PinotBoxShotEntityTreatment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.f()
        boxShotEntityTreatment = BoxShotEntityTreatmentImpl_ResponseAdapter.DataAdapter.fromJson(reader, customScalarAdapters)
      }

      if(n_2.b(n_2.f("PinotStandardBoxshotEntityTreatment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.f()
        standardBoxshotEntityTreatment = StandardBoxshotEntityTreatmentImpl_ResponseAdapter.DataAdapter.fromJson(reader, customScalarAdapters)
      }

      if(n_2.b(n_2.f("PinotPlayGameBillboardEntityTreatment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.f()
        playGameBillboardEntityTreatment = PlayGameBillboardEntityTreatmentImpl_ResponseAdapter.InterfaceProxyAdapter.fromJson(reader, customScalarAdapters)
      }

      // Matching fragments are all kept side by side rather than one being chosen, so callers must
      // handle several non-null fragments at once.
      return EntityTreatments(
          __typename = typename,
          pinotAppIconEntityTreatment = appIconEntityTreatment,
          pinotBoxShotEntityTreatment = boxShotEntityTreatment,
          pinotStandardBoxshotEntityTreatment = standardBoxshotEntityTreatment,
          pinotPlayGameBillboardEntityTreatment = playGameBillboardEntityTreatment
      )
    }

    /**
     * Fields are written in the same order fromJson tests the fragments, and __typename always
     * goes first.
     */
    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: EntityTreatments) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      // A null fragment writes nothing, so after a round trip its type test alone decides whether
      // it comes back.
      if (value.pinotAppIconEntityTreatment != null) {
        AppIconEntityTreatmentImpl_ResponseAdapter.UnifiedEntityFragmentAdapter.toJson(writer, customScalarAdapters, value.pinotAppIconEntityTreatment)
      }

      if (value.pinotBoxShotEntityTreatment != null) {
        BoxShotEntityTreatmentImpl_ResponseAdapter.DataAdapter.toJson(writer, customScalarAdapters, value.pinotBoxShotEntityTreatment)
      }

      if (value.pinotStandardBoxshotEntityTreatment != null) {
        StandardBoxshotEntityTreatmentImpl_ResponseAdapter.DataAdapter.toJson(writer, customScalarAdapters, value.pinotStandardBoxshotEntityTreatment)
      }

      if (value.pinotPlayGameBillboardEntityTreatment != null) {
        PlayGameBillboardEntityTreatmentImpl_ResponseAdapter.InterfaceProxyAdapter.toJson(writer, customScalarAdapters, value.pinotPlayGameBillboardEntityTreatment)
      }
    }
  }
}
