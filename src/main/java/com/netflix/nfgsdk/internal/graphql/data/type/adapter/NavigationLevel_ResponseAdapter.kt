/*
 * Maps NavigationLevel to and from JSON strings. Unlike the other enum adapters here, it reads
 * through fromRawValue rather than safeValueOf, and it writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object NavigationLevel_ResponseAdapter : Adapter<NavigationLevel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigationLevel  {
    // The !! throws if nextString() returns null, so the value must be a string.
    return NavigationLevel.fromRawValue(reader.nextString()!!)
  }

  override fun toJson(writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters, value: NavigationLevel) {
    writer.value(value.rawValue)
  }
}
