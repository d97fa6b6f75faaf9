/*
 * Encodes the episodic rolling-release entity treatment. Its single base field is an entity-level
 * base written by EntityKindsAdapter, not by the section-level Device adapter that the section
 * treatments use.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput

/**
 * Writes the AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput input object (base), each field only when Present. Reading always throws.
 */
object EpisodicRollingReleaseAdapter : Adapter<AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput> {
  /**
   * Any attempt to read this input from JSON throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput) {
    // With base Absent, the enclosing wrapper writes an empty object, since this method adds no
    // keys.
    if (value.base is Optional.Present) {
      writer.name("base")
      // Present(null) gives "base": null through nullable(); a present value is framed in braces
      // by obj() around EntityKindsAdapter's keys.
      EntityKindsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
