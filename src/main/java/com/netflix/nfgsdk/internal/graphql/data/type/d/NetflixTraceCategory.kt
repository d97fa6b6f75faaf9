/*
 * Writes a SessionListener into GraphQL request JSON, producing only its base field when set, and
 * throws if asked to parse one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SessionListener
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object NetflixTraceCategory : Adapter<SessionListener> {
    /**
     * Always throws through error, so this type can never be read from a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionListener {
      error("Input type used in output position")
    }
  
    /**
     * "base" is filled from base through the Device element adapter. When absent, nothing
     * is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SessionListener) {
      // Only the key and value are emitted, into an object the caller opened; a Present with a
      // null value still writes the key.
      if (value.base is Optional.Present) {
        writer.name("base")
        Adapters.e(Adapters.b(Adapters.d(Device, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
      }
    }
  }
