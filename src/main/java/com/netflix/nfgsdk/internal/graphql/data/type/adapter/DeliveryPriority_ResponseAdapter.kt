/*
 * Maps DeliveryPriority to and from its JSON string form: fromJson passes the read string to
 * safeValueOf, and toJson writes rawValue, so both directions meet on rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.DeliveryPriority
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object DeliveryPriority_ResponseAdapter : Adapter<DeliveryPriority> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryPriority  {
    // The !! throws if nextString() yields null, so this position must hold a string.
    return DeliveryPriority.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters, value: DeliveryPriority) {
    writer.value(value.rawValue)
  }
}
