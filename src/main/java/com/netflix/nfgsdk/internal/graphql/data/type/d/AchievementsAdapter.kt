/*
 * Serializes an ErrorCodesAchievements input object for an Apollo request by nesting its one
 * optional field inside EntityKindsAdapter's output; there is no decoding path.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCodesAchievements
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

/**
 * Writes ErrorCodesAchievements' base under the key "base" through EntityKindsAdapter. It is
 * the only field written, and reading always throws.
 */
public object AchievementsAdapter : Adapter<ErrorCodesAchievements> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ErrorCodesAchievements {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only a key and value, with no beginObject call, so the caller must already have opened
   * the enclosing JSON object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ErrorCodesAchievements,
  ) {
    val base = `value`.base
    // An Absent base leaves the key out entirely, while Present(null) still writes "base" followed
    // by a JSON null through nullable().
    if (base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional and obj() puts braces around EntityKindsAdapter's key; the
      // cast restores the type argument that the star-projected is-check drops.
      EntityKindsAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
