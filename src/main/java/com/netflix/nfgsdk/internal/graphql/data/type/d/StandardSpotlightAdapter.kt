/*
 * Serializes the spotlight treatment input into request JSON: base, then capabilitiesByButton,
 * each given a key only when Optional.Present. Absent means no key, and Present(null) means an
 * explicit null, which the server can tell apart.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput

/**
 * Writes the AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput input object (base, capabilitiesByButton), each field only when Present. Reading always throws.
 */
object StandardSpotlightAdapter : Adapter<AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput {
    // Input objects flow only from client to server, so no JSON is ever parsed back into this
    // type.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Pairs only; the caller has opened the object. Example: base Present(null) and
   * capabilitiesByButton Absent gives {"base":null}.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps, nullable() writes null for a null value, and obj() brackets
      // EntityKindsAdapter's output in braces.
      EntityKindsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // Same chain, with EngagementTypeAdapter writing inside the braces.
      EngagementTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton as Optional.Present<EngagementType?>)
    }
  }
}
