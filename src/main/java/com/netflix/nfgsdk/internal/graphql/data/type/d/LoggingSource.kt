/*
 * Serializes an onStartSession value for a GraphQL request, writing at most its base field, and
 * throws if asked to read one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesNestedCarouselSectionInput as onStartSession
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput

object LoggingSource : Adapter<onStartSession> {
    /**
     * error throws IllegalStateException unconditionally, so parsing this type always fails.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): onStartSession {
      error("Input type used in output position")
    }
  
    /**
     * The value's base supplies "base". When it is absent, the object is left without
     * fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: onStartSession) {
      // The caller must already have begun a JSON object, since only the key and value are written
      // here; a Present null still emits the key.
      if (value.base is Optional.Present) {
        writer.name("base")
        Adapters.e(Adapters.b(Adapters.d(TraceEventFormatTypeX, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesSectionBaseInput?>)
      }
    }
  }
