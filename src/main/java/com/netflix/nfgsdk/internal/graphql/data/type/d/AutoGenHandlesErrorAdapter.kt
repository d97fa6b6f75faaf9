/*
 * Converts FetchPlayerAutoGenHandlesError to and from a bare JSON string; fromJson reads through
 * fromRawValue and toJson writes rawValue, so both directions use the same text.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError

public object AutoGenHandlesErrorAdapter : Adapter<FetchPlayerAutoGenHandlesError> {
  /**
   * Expects a string token; the !! turns a null from nextString into a NullPointerException before
   * fromRawValue is reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchPlayerAutoGenHandlesError {
    return FetchPlayerAutoGenHandlesError.fromRawValue(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchPlayerAutoGenHandlesError,
  ) {
    writer.value(value.rawValue)
  }
}
