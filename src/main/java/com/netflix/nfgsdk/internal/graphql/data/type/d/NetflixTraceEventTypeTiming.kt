/*
 * Serializes a ServerElementPageDataPageData for a request, writing base through the Device
 * element adapter when it is set, and refuses to parse one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementPageDataPageData
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object NetflixTraceEventTypeTiming : Adapter<ServerElementPageDataPageData> {
    /**
     * Always throws IllegalStateException, so this type is only ever written.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerElementPageDataPageData {
      error("Input type used in output position")
    }
  
    /**
     * base supplies "base" through the Device element adapter. When it is absent, the
     * caller's object stays empty.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ServerElementPageDataPageData) {
      // Only the key and value are written, inside an object the caller began; a Present carrying
      // null still emits the key.
      if (value.base is Optional.Present) {
        writer.name("base")
        Adapters.e(Adapters.b(Adapters.d(Device, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
      }
    }
  }
