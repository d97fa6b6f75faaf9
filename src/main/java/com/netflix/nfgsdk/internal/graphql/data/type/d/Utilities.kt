/*
 * Serializes Ab67034_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput, aliased
 * LibcoreInput, with the same two-field layout as UiLocale and WifiConnection, and is visible only
 * inside the module. Each field is emitted only when Present, as a nested object through
 * EntityKindsAdapter or EngagementTypeAdapter. Decoding always throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Ab67034_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput as LibcoreInput
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as ButtonCapabilitiesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

/**
 * Writes LibcoreInput under the keys "base" and "capabilitiesByButton".
 */
internal object Utilities : Adapter<LibcoreInput> {
  /**
   * Every call throws IllegalStateException, as there is no way to read this input type.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LibcoreInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes keys straight into an object the caller has already opened; with both fields Absent it
   * writes nothing.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LibcoreInput,
  ) {
    val base = `value`.base
    // Absent skips the key; Present(null) writes "base": null.
    if (base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional before nullable() and obj() write either null or a braced
      // object.
      EntityKindsAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
    val capabilitiesByButton = `value`.capabilitiesByButton
    // Checked on its own, so this key can appear even when base was skipped.
    if (capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // The cast gives the EngagementType? type argument that erasure keeps the is-check from
      // checking.
      ButtonCapabilitiesAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, capabilitiesByButton as Optional.Present<EngagementType?>)
    }
  }
}
