/*
 * Writes the input variable of EventOperation under the key "input", taking the value from
 * card.input() and serializing it through EventInputTypeAdapter. The caller must have opened the
 * JSON object already, and this code does not close it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.EventOperation
import com.netflix.nfgsdk.internal.graphql.data.input
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EventInputTypeAdapter
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object EventInputAdapter {
  @JvmStatic
  public fun write(
    writer: ResponseWriter,
    card: EventOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    b_2.d(EventInputTypeAdapter, false, 1, null).toJson(writer, customScalarAdapters,
        card.input())
  }
}
