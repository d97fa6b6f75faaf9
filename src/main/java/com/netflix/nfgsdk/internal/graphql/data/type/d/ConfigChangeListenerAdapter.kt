/*
 * Serializes NetflixGamesMetricInput, imported under the alias ConfigChangeListener, for an Apollo
 * request by nesting its single optional field through the Device adapter; decoding is
 * unsupported.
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
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGamesMetricInput as ConfigChangeListener
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

/**
 * Writes ConfigChangeListener's metric under the key "base" through Device. It is the only
 * field written, and reading always throws.
 */
public object ConfigChangeListenerAdapter : Adapter<ConfigChangeListener> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConfigChangeListener {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConfigChangeListener,
  ) {
    // The property read is metric, but the local is named base and the key written is "base".
    val base = `value`.metric
    // Absent writes nothing at all; Present(null) writes the key and then null.
    if (base is Optional.Present) {
      writer.name("base")
      // obj() wraps Device's output in braces, nullable() lets a null metric become JSON null, and
      // the cast supplies the NetflixGames? type argument.
      Device.obj().nullable().present().toJson(writer,
          customScalarAdapters, base as Optional.Present<NetflixGames?>)
    }
  }
}
