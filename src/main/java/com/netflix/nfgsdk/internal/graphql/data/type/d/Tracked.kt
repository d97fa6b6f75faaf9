/*
 * Serializes PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput, aliased MetricsInput, as
 * up to two keys in fixed order, base then capabilitiesByButton. Each is written only when its
 * Optional is Present: base goes through EntityKindsAdapter and capabilitiesByButton through
 * EngagementTypeAdapter, aliased ButtonCapabilitiesAdapter, both as nullable nested objects.
 * Decoding throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput as MetricsInput
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as ButtonCapabilitiesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

public object Tracked : Adapter<MetricsInput> {
  /**
   * Decoding is unsupported; every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MetricsInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes names without opening an object, so the caller must already be inside one.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MetricsInput,
  ) {
    val base = `value`.base
    // For example, base Absent with capabilitiesByButton Present(null) produces only
    // "capabilitiesByButton": null.
    if (base is Optional.Present) {
      writer.name("base")
      EntityKindsAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
    val capabilitiesByButton = `value`.capabilitiesByButton
    if (capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // The cast supplies the EngagementType? argument that the is-check cannot verify at runtime
      // because of erasure.
      ButtonCapabilitiesAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, capabilitiesByButton as Optional.Present<EngagementType?>)
    }
  }
}
