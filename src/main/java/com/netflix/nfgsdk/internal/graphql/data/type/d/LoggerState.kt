/*
 * Serializes a BridgeMessageDirection into JSON fields for a GraphQL request, writing only the
 * fields whose Optional is Present, and refuses to read one back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageDirection
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput

object LoggerState : Adapter<BridgeMessageDirection> {
    /**
     * Always throws IllegalStateException through error, so this value can only be written and
     * never parsed from a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BridgeMessageDirection {
      error("Input type used in output position")
    }
  
    /**
     * Writes bare name/value pairs without opening or closing an object, so the caller must
     * already be inside a JSON object and close it afterwards.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: BridgeMessageDirection) {
      if (value.base is Optional.Present) {
        writer.name("base")
        Adapters.e(Adapters.b(Adapters.d(TraceEventFormatTypeX, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesSectionBaseInput?>)
      }
      if (value.canHandleInfiniteScroll is Optional.Present) {
        writer.name("canHandleInfiniteScroll")
        Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.canHandleInfiniteScroll as Optional.Present<Boolean?>)
      }
    }
  }
