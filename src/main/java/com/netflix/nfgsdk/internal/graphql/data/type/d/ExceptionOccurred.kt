/*
 * Converts ExceptionType to and from a JSON string, reading through safeValueOf and writing the
 * value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthInputUserJourneyNode as ExceptionType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ExceptionOccurred : Adapter<ExceptionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExceptionType {
    // A null string fails at the !! before any lookup by safeValueOf takes place.
    return ExceptionType.Companion.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExceptionType) {
    writer.value(value.rawValue)
  }
}
