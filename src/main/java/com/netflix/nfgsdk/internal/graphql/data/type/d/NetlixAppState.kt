/*
 * Serializes a getApiKey value into GraphQL request JSON, writing base through addContextType when
 * it is set, and throws on any attempt to read one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.IrmaCapabilitiesBoxShotEntityTreatmentInput as getApiKey
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as addContextType
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object NetlixAppState : Adapter<getApiKey> {
    /**
     * Always throws IllegalStateException, so getApiKey can only be written.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getApiKey {
      error("Input type used in output position")
    }
  
    /**
     * base supplies "base" through addContextType. When it is absent, nothing is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: getApiKey) {
      // Key and value go into an object the caller opened and will close; a Present wrapping null
      // still writes the "base" key.
      if (value.base is Optional.Present) {
        writer.name("base")
        Adapters.e(Adapters.b(Adapters.d(addContextType, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
      }
    }
  }
