/*
 * Serializes the short synopsis boxshot treatment input: base becomes a key only when it is
 * Optional.Present, so an Absent base sends nothing and Present(null) sends "base":null.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ShortSynopsisBoxshotEntityTreatmentInput

/**
 * Writes the Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput input object (base), each field only when Present. Reading always throws.
 */
object ShortSynopsisBoxshotAdapter : Adapter<ShortSynopsisBoxshotEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShortSynopsisBoxshotEntityTreatmentInput {
    // Input objects have no response form, so this method exists only to fail.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Only pairs are written here; the enclosing braces come from whoever calls this adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShortSynopsisBoxshotEntityTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // After the is-check the cast holds. present() unwraps, nullable() writes null if needed,
      // and obj() braces EntityKindsAdapter's fields.
      EntityKindsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
