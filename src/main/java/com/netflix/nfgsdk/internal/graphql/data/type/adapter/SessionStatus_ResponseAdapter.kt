/*
 * Maps SessionStatus to and from JSON strings: fromJson looks up the read text with safeValueOf,
 * and toJson writes rawValue, so the two directions agree on rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SessionStatus
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object SessionStatus_ResponseAdapter : Adapter<SessionStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionStatus  {
    // The !! throws on a null result from nextString(), so this position must hold a string.
    return SessionStatus.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters, value: SessionStatus) {
    writer.value(value.rawValue)
  }
}
