/*
 * Writes an ArtworkParams input into request JSON. toJson checks each Optional field, and only
 * when it is Present writes the key and passes the value to a composed adapter, so Absent fields
 * leave no key at all. Private adapters cover the artwork type enum, the format enum and the
 * width/height object, while features goes to getScNProcessorsConf. Every fromJson throws, since
 * input objects are never read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ComposeViewOverlayManager as ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.ServerError
import com.netflix.nfgsdk.internal.graphql.data.type.d.getScNProcessorsConf
import com.netflix.nfgsdk.internal.graphql.data.type.reinitForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.values as ArtworkDimension
import p3.f_2
import p3.g_2

/**
 * Input adapter of ArtworkParams, which the variables writers name `CpuMetrics`,
 * `ImageParams_InputAdapter` and `ImageParamsInputAdapter`: each present field is written, in the
 * input's field order.
 */
object ArtworkParams_InputAdapter : Adapter<ArtworkParams> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ArtworkParams =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: ArtworkParams) {
    if (value.artworkType is Optional.Present) {
      writer.name("artworkType")
      // present() unwraps the Optional and nullable() allows null, so Present(null) writes
      // "artworkType": null, while Absent writes nothing.
      ArtworkTypeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.artworkType)
    }
    if (value.format is Optional.Present) {
      writer.name("format")
      ArtworkFormatAdapter.nullable().present().toJson(writer, customScalarAdapters, value.format)
    }
    if (value.formats is Optional.Present) {
      writer.name("formats")
      // This is a nullable list of nullable formats: Present(listOf(WEBP, null)) writes ["WEBP",
      // null], and Present(null) writes null.
      ArtworkFormatAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.formats)
    }
    if (value.dimension is Optional.Present) {
      writer.name("dimension")
      // obj() wraps ArtworkDimensionAdapter's fields in a JSON object; features below uses the
      // same chain.
      ArtworkDimensionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.dimension)
    }
    if (value.features is Optional.Present) {
      writer.name("features")
      getScNProcessorsConf.obj().nullable().present().toJson(writer, customScalarAdapters, value.features)
    }
  }

  private object ArtworkTypeAdapter : Adapter<reinitForVppa> {
    /**
     * The !! makes a null string throw; any other string goes through reinitForVppa.fromRawValue.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): reinitForVppa =
        reinitForVppa.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: reinitForVppa) {
      writer.value(value.rawValue)
    }
  }

  private object ArtworkFormatAdapter : Adapter<ServerError> {
    /**
     * Unlisted formats such as "PNG" parse to UNKNOWN__.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ServerError =
        ServerError.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: ServerError) {
      // Writes the enum's string, e.g. JPG as "JPG".
      writer.value(value.value)
    }
  }

  private object ArtworkDimensionAdapter : Adapter<ArtworkDimension> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ArtworkDimension =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: ArtworkDimension) {
      // Each dimension key is written only when Present: width Present(300) with height Absent
      // gives {"width":300}.
      if (value.width is Optional.Present) {
        writer.name("width")
        NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.width)
      }
      if (value.height is Optional.Present) {
        writer.name("height")
        NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.height)
      }
    }
  }
}

/**
 * These aliases name the same singleton, so any change to the adapter reaches every caller of each
 * alias.
 */
typealias CpuMetrics = ArtworkParams_InputAdapter
typealias ImageParams_InputAdapter = ArtworkParams_InputAdapter
typealias ImageParamsInputAdapter = ArtworkParams_InputAdapter
