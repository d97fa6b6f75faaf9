/*
 * Converts Severed to and from a bare JSON string: fromJson goes through Severed.safeValueOf, and
 * toJson writes the value property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Severed
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object NoConnectionError : Adapter<Severed> {
  override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
      Severed {
    // The !! throws NullPointerException if the reader yields null instead of a string.
    val rawValue = reader.nextString()!!
    return Severed.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Severed,
  ) {
    writer.value(value.value)
  }
}
