/*
 * Serializes NetflixGamesCompanion for an Apollo request as up to three keys in fixed order: base,
 * capabilitiesByButton and maxTotalButtons. The first two follow the nested-object pattern used by
 * Tracked, through EntityKindsAdapter and EngagementTypeAdapter; the third is a plain integer.
 * Each key is written only when its Optional is Present, and decoding throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGamesCompanion
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as ButtonCapabilitiesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

public object UserInput : Adapter<NetflixGamesCompanion> {
  /**
   * No decoding path exists; every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetflixGamesCompanion {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes names without opening an object, so the caller must have begun one first.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetflixGamesCompanion,
  ) {
    val base = `value`.base
    if (base is Optional.Present) {
      writer.name("base")
      // obj() wraps EntityKindsAdapter's output in braces, and nullable() writes JSON null for
      // Present(null).
      EntityKindsAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
    val capabilitiesByButton = `value`.capabilitiesByButton
    if (capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // The cast supplies the EngagementType? argument that the is-check cannot carry.
      ButtonCapabilitiesAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, capabilitiesByButton as Optional.Present<EngagementType?>)
    }
    val maxTotalButtons = `value`.maxTotalButtons
    // Example: Present(3) writes "maxTotalButtons": 3, Present(null) writes null, and Absent
    // writes nothing.
    if (maxTotalButtons is Optional.Present) {
      writer.name("maxTotalButtons")
      // NullableIntAdapter handles null itself, so this call needs no nullable() wrapper, no obj()
      // because the value is a scalar, and no cast.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, maxTotalButtons)
    }
  }
}
