/*
 * Serializes the Hawkins button capabilities input by nesting its one base value, an AuthType, as
 * an object produced by AuthTypeAdapter. The call chain matches the section adapters but uses a
 * different inner adapter.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesHawkinsButtonInput
import com.netflix.nfgsdk.internal.graphql.data.type.AuthType

/**
 * Writes the PinotCapabilitiesHawkinsButtonInput input object: its only field, "base", through [AuthTypeAdapter]. Reading always
 * throws.
 */
object HawkinsButtonAdapter : Adapter<PinotCapabilitiesHawkinsButtonInput> {
  /**
   * Reading is refused, as for every input object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesHawkinsButtonInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesHawkinsButtonInput) {
    // An Absent value skips the key; a present value, even null, writes it.
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() supplies the braces and nullable() the null, so AuthTypeAdapter only ever sees a
      // non-null AuthType.
      AuthTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<AuthType?>)
    }
  }
}
