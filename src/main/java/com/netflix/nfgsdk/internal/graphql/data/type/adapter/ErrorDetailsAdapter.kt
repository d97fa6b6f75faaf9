/*
 * Maps the ErrorDetails enum to and from its JSON string. Writing emits its value property, and
 * reading passes the string to ErrorDetails.safeValueOf.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorDetails
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ErrorDetailsAdapter : Adapter<ErrorDetails> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ErrorDetails,
  ) {
    writer.value(value.value)
  }

  /**
   * If nextString() returns null, for example on a JSON null, !! throws NullPointerException
   * before safeValueOf runs.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorDetails = ErrorDetails.safeValueOf(reader.nextString()!!)
}
