/*
 * Serializes an emphasized-destination entity treatment with two independent optional parts. The
 * entity base is written by EntityKindsAdapter and the button map by EngagementTypeAdapter. Fields
 * go out in a fixed order, base first, and either may be missing from the JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput

/**
 * Writes the PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput input object (base, capabilitiesByButton), each field only when Present. Reading always throws.
 */
object EmphasizedDestinationAdapter : Adapter<PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput> {
  /**
   * Decoding is refused since this type only appears in requests.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput) {
    // Each field gets its own Present check, so leaving one Absent does not suppress the other.
    if (value.base is Optional.Present) {
      writer.name("base")
      EntityKindsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
    if (value.engagement is Optional.Present) {
      // The Kotlin property is engagement but the JSON key written is capabilitiesByButton, so
      // renaming either side alone changes the request.
      writer.name("capabilitiesByButton")
      // For engagement = Present(null) this writes "capabilitiesByButton": null; for a present
      // value, obj() puts EngagementTypeAdapter's fields inside braces.
      EngagementTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.engagement as Optional.Present<EngagementType?>)
    }
  }
}
