/*
 * Converts the friendship-status enum to and from one JSON string. Reading passes the next string
 * token to fromValue, and writing emits the enum's value property, so both directions rely on the
 * same strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus

/** Adapter of the enum NGPFriendship_FriendshipStatus: its raw value as a JSON string. */
object NGPFriendship_FriendshipStatus_ResponseAdapter : Adapter<NGPFriendship_FriendshipStatus> {
  /**
   * The !! raises NullPointerException if nextString returns null, so fromValue never receives
   * null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPFriendship_FriendshipStatus =
      NGPFriendship_FriendshipStatus.fromValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPFriendship_FriendshipStatus) {
    writer.value(value.value)
  }
}
