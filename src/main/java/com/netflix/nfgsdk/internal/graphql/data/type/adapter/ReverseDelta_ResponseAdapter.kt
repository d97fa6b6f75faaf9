/*
 * Reads a ReverseDelta from a JSON string through safeValueOf and writes it back as its rawValue,
 * with no field name or object framing around it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ReverseDelta
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Adapter of the enum NGPFriendship_RecommendationReason (ReverseDelta): its raw string value. */
object ReverseDelta_ResponseAdapter : Adapter<ReverseDelta> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReverseDelta =
      ReverseDelta.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReverseDelta) {
    writer.value(value.rawValue)
  }
}
