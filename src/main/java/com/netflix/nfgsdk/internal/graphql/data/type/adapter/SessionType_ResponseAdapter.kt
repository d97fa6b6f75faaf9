/*
 * Maps SessionType to and from its JSON string: safeValueOf turns the read text into a value, and
 * toJson writes rawValue back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SessionType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object SessionType_ResponseAdapter : Adapter<SessionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionType  {
    // If nextString() returns null, the !! throws instead of producing a value.
    return SessionType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters, value: SessionType) {
    writer.value(value.rawValue)
  }
}
