/*
 * Serializes Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput, aliased
 * ErrorInput, with the same layout as Utilities and UiLocale, and is module-internal. base and
 * capabilitiesByButton are each written only when Present, as nullable nested objects through
 * EntityKindsAdapter and EngagementTypeAdapter. Decoding throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput as ErrorInput
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as ButtonCapabilitiesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

/**
 * Writes ErrorInput under the keys "base" and "capabilitiesByButton".
 */
internal object WifiConnection : Adapter<ErrorInput> {
  /**
   * No decoding path exists; every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ErrorInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes names without beginObject, so the caller must already be inside an object; with both
   * fields Absent, nothing is written.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ErrorInput,
  ) {
    val base = `value`.base
    // Absent leaves out the key, while Present(null) writes "base": null.
    if (base is Optional.Present) {
      writer.name("base")
      // obj() brackets EntityKindsAdapter's canHandleEntityKinds key in braces; the cast restores
      // the generic type that the is-check drops.
      EntityKindsAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
    val capabilitiesByButton = `value`.capabilitiesByButton
    // Independent of base, so for example base Absent with capabilitiesByButton Present(x) writes
    // only this key.
    if (capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // present() unwraps the Optional, nullable() handles null, and obj() wraps the
      // EngagementTypeAdapter output in braces.
      ButtonCapabilitiesAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, capabilitiesByButton as Optional.Present<EngagementType?>)
    }
  }
}
