/*
 * Serializes the remove-friend input as a single playerId string field. The type only flows from
 * client to server, so reading it throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RemoveFriendInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Write-only adapter of NGPFriendship_RemoveFriendInput. */
object NGPFriendship_RemoveFriendInputAdapter : Adapter<NGPFriendship_RemoveFriendInput> {
  /**
   * Input objects appear only in request variables, so any attempt to parse one from a response
   * fails fast here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPFriendship_RemoveFriendInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPFriendship_RemoveFriendInput) {
    // The name must come before the value. No beginObject is written here, so the caller must
    // already have opened the enclosing JSON object.
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
  }
}
