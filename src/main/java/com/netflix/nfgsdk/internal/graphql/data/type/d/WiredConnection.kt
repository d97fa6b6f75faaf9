/*
 * Serializes ClLogger for an Apollo request by nesting its base through the Device adapter, the
 * same way ConfigChangeListenerAdapter nests metric; the object is module-internal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ClLogger
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

/**
 * Writes ClLogger's base under the key "base" through Device. It is the only field written,
 * and reading always throws.
 */
internal object WiredConnection : Adapter<ClLogger> {
  /**
   * Every call throws IllegalStateException, since this type is only written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClLogger {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes a key into an object the caller has already opened.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClLogger,
  ) {
    val base = `value`.base
    // Absent omits the key; Present(null) writes "base": null.
    if (base is Optional.Present) {
      writer.name("base")
      // present() unwraps the value, nullable() turns null into JSON null, and obj() wraps
      // Device's output in braces; the cast supplies NetflixGames?.
      Device.obj().nullable().present().toJson(writer,
          customScalarAdapters, base as Optional.Present<NetflixGames?>)
    }
  }
}
