/*
 * Writes an ErrorCodesBlobStore as request JSON, emitting its single base field only when it is
 * set, and rejects any attempt to read one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCodesBlobStore
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput

object LoggingEnvelope : Adapter<ErrorCodesBlobStore> {
    /**
     * Throws on every call, so a response containing this type cannot be decoded through this
     * adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorCodesBlobStore {
      error("Input type used in output position")
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ErrorCodesBlobStore) {
      // An absent base leaves the surrounding object empty, while a Present holding null still
      // writes the "base" key before the chained adapter handles the value.
      if (value.base is Optional.Present) {
        writer.name("base")
        Adapters.e(Adapters.b(Adapters.d(TraceEventFormatTypeX, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesSectionBaseInput?>)
      }
    }
  }
