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

object EntityTreatmentsAdapter {
  object Adapter : a_2<EntityTreatments> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Fails on a missing __typename; a typename matching none of the conditions yields all four
     * treatments null.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): EntityTreatments {
      var typename: String? = null

      // Only __typename is read here; the first result other than 0 ends the loop.
      while (true) when(reader.g0(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }

      // Without __typename no type condition can be tested, so parsing stops here with
      // IllegalStateException.
      check(typename != null) {
        "__typename was not found"
      }

      // Each treatment stays null unless its condition matches; more than one may match and be
      // filled.
      var appIconEntityTreatment: AppIconEntityTreatment? = null
      var boxShotEntityTreatment: BoxShotEntityTreatment? = null
      var standardBoxshotEntityTreatment: StandardBoxshotEntityTreatment? = null
      var playGameBillboardEntityTreatment: PlayGameBillboardEntityTreatment? = null

      // Each fragment is read only when the typename satisfies its type condition; the reader is rewound before each.
      if(n_2.b(n_2.f("PinotAppIconEntityTreatment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.f()
        appIconEntityTreatment = AppIconEntityTreatmentImpl_ResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
      }

      if(n_2.b(n_2.f("PinotBoxShotEntityTreatment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.f()
        boxShotEntityTreatment = BoxShotEntityTreatmentImpl_ResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
      }

      if(n_2.b(n_2.f("PinotStandardBoxshotEntityTreatment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.f()
        standardBoxshotEntityTreatment = StandardBoxshotEntityTreatmentImpl_ResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
      }

      if(n_2.b(n_2.f("PinotPlayGameBillboardEntityTreatment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.f()
        playGameBillboardEntityTreatment = PlayGameBillboardEntityTreatmentImpl_ResponseAdapter.Adapter.fromJson(reader, customScalarAdapters)
      }

      return EntityTreatments(
          typename = typename,
          appIconTreatment = appIconEntityTreatment,
          boxShotTreatment = boxShotEntityTreatment,
          standardBoxshotTreatment = standardBoxshotEntityTreatment,
          playGameBillboardTreatment = playGameBillboardEntityTreatment
      )
    }

    /**
     * Fragment adapters get no field name of their own, so their output goes into the same object
     * right after __typename.
     */
    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: EntityTreatments) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      // Null treatments are skipped and write nothing.
      if (value.appIconTreatment != null) {
        AppIconEntityTreatmentImpl_ResponseAdapter.Adapter.toJson(writer, customScalarAdapters, value.appIconTreatment)
      }

      if (value.boxShotTreatment != null) {
        BoxShotEntityTreatmentImpl_ResponseAdapter.Adapter.toJson(writer, customScalarAdapters, value.boxShotTreatment)
      }

      if (value.standardBoxshotTreatment != null) {
        StandardBoxshotEntityTreatmentImpl_ResponseAdapter.Adapter.toJson(writer, customScalarAdapters, value.standardBoxshotTreatment)
      }

      if (value.playGameBillboardTreatment != null) {
        PlayGameBillboardEntityTreatmentImpl_ResponseAdapter.Adapter.toJson(writer, customScalarAdapters, value.playGameBillboardTreatment)
      }
    }
  }
}
