/*
 * Serializes the post-play countdown tile treatment input, whose single field base is sent only
 * when it is Optional.Present; an Absent base adds nothing to the object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput

/**
 * Writes the PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput input object (base), each field only when Present. Reading always throws.
 */
object PostPlayCountdownTileAdapter : Adapter<PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput {
    // There is no output path for an input object, so any attempt to read one fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // The is-check above guarantees the cast; present(), nullable() and obj() then unwrap,
      // handle null and wrap EntityKindsAdapter's fields in braces.
      EntityKindsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
