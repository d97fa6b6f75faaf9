/*
 * Writes a getSize value into request JSON, emitting base through the Device element adapter when
 * it is set, and refuses deserialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput as getSize
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object MaturityLevel : Adapter<getSize> {
    /**
     * Unconditionally throws, so getSize can appear only in data being written.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSize {
      error("Input type used in output position")
    }
  
    /**
     * The "base" element adapter here is Device, not TraceEventFormatTypeX. It is written only
     * when base is Present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: getSize) {
      // Key and value are written into an object the caller opened and must close; a Present that
      // holds null still produces the key.
      if (value.base is Optional.Present) {
        writer.name("base")
        Adapters.e(Adapters.b(Adapters.d(Device, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
      }
    }
  }
