/*
 * Writes a KidsModeInput as JSON for a GraphQL request, covering its single optional base field
 * encoded by BaseInputAdapter. Decoding is not possible, because fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardBoxshotEntityTreatmentInput as KidsModeInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object KidsMode : Adapter<KidsModeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KidsModeInput {
    // Every call throws IllegalStateException, so this type cannot appear in parsed responses
    // through this adapter.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KidsModeInput) {
    // Absent fields are left out of the written object.
    if (value.base is Optional.Present) {
      // This step runs only for a Present base, and the name must be written before the value that
      // follows.
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
