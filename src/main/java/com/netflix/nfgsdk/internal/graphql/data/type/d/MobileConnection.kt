/*
 * Serializes a getTelemetryApi value into request JSON as up to two optional fields, base through
 * addContextType and capabilitiesByButton through alertSender, and throws on reading. Each field
 * is written only when its Optional is Present, in the order of the checks.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesRankedCardEntityTreatmentInput as getTelemetryApi
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as addContextType
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as alertSender
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

object MobileConnection : Adapter<getTelemetryApi> {
    /**
     * Calling this always throws IllegalStateException through error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getTelemetryApi {
      error("Input type used in output position")
    }
  
    /**
     * No object start or end is written here, so the caller wraps the output; if both fields are
     * absent the object stays empty.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: getTelemetryApi) {
      if (value.base is Optional.Present) {
        writer.name("base")
        Adapters.e(Adapters.b(Adapters.d(addContextType, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
      }
      // This check is independent of base, so either field may be written alone.
      if (value.capabilitiesByButton is Optional.Present) {
        writer.name("capabilitiesByButton")
        Adapters.e(Adapters.b(Adapters.d(alertSender, false))).toJson(writer, customScalarAdapters, value.capabilitiesByButton as Optional.Present<EngagementType?>)
      }
    }
  }
