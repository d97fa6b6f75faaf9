/*
 * Converts ExceptionOccurred to and from a bare JSON string; fromJson passes the string to
 * fromValue and toJson writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred

public object VolleyError : Adapter<ExceptionOccurred> {
  /**
   * Expects a string token; the !! raises NullPointerException if nextString returns null, and any
   * unknown string is left for fromValue to handle.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExceptionOccurred {
    return ExceptionOccurred.fromValue(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExceptionOccurred,
  ) {
    writer.value(value.rawValue)
  }
}
