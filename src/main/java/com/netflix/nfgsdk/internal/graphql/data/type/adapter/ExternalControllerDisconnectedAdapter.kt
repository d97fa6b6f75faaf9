/*
 * Maps ExternalControllerDisconnected to and from a JSON string. Writing emits rawValue, and
 * reading goes through fromValue, so the two must stay consistent for a round trip.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ExternalControllerDisconnectedAdapter : Adapter<ExternalControllerDisconnected> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExternalControllerDisconnected,
  ) {
    writer.value(value.rawValue)
  }

  /**
   * A JSON null makes nextString() return null, and !! then throws NullPointerException instead of
   * calling fromValue.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalControllerDisconnected = ExternalControllerDisconnected.fromValue(reader.nextString()!!)
}
