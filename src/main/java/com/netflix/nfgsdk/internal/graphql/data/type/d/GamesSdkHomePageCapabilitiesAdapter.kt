/*
 * Serializes the home-page capabilities input for request variables by nesting its page base
 * object, written by LoggingSchema, under one key. The page base adapter, not this one, decides
 * which inner fields appear.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesGamesSdkHomePageInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPageBaseInput

/**
 * Writes the PinotCapabilitiesGamesSdkHomePageInput input object: its only field, "base", through
 * the page base adapter [LoggingSchema]. Reading always throws.
 */
object GamesSdkHomePageCapabilitiesAdapter : Adapter<PinotCapabilitiesGamesSdkHomePageInput> {
  /**
   * Throws because the input type is never parsed from responses.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesGamesSdkHomePageInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesGamesSdkHomePageInput) {
    // An Absent base leaves this object empty; Present(null) and Present(value) both write the
    // key.
    if (value.base is Optional.Present) {
      writer.name("base")
      // nullable() writes null for a null page base; otherwise obj() wraps LoggingSchema's fields
      // in braces.
      LoggingSchema.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<PinotCapabilitiesPageBaseInput?>)
    }
  }
}
