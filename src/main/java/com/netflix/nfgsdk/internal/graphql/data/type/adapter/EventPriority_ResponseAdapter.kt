/*
 * Maps EventPriority to and from JSON strings: fromJson feeds the read string to safeValueOf, and
 * toJson writes rawValue, so rawValue is the shared wire form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.EventPriority
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object EventPriority_ResponseAdapter : Adapter<EventPriority> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventPriority  {
    // The !! throws when nextString() gives null, so a string must be present here.
    return EventPriority.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters, value: EventPriority) {
    writer.value(value.rawValue)
  }
}
