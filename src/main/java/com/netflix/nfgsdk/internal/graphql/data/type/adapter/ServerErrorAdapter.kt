/*
 * Maps the ServerError enum to and from a JSON string. Writing emits value, and reading uses
 * safeValueOf on ServerError.mode, so both sides rely on the same string set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ServerError
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ServerErrorAdapter : Adapter<ServerError> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ServerError,
  ) {
    writer.value(value.value)
  }

  /**
   * A JSON null makes nextString() return null, and !! then throws NullPointerException before any
   * lookup.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError = ServerError.mode.safeValueOf(reader.nextString()!!)
}
