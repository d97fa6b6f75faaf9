/*
 * Serializes a ServerElementSectionData into request JSON with up to two optional fields, handing
 * base to addContextType and capabilitiesByButton to alertSender through Adapters.e, b and d, and
 * rejects deserialization. It builds the same chains as MobileConnection and
 * NetflixTraceEventTypeSample.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementSectionData
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as addContextType
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as alertSender
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

object NetflixTraceEventTypeDataAccess : Adapter<ServerElementSectionData> {
    /**
     * Throws IllegalStateException on every call, so this type is write-only.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerElementSectionData {
      error("Input type used in output position")
    }
  
    /**
     * "base" comes from base and "capabilitiesByButton" from capabilitiesByButton. A field is written only
     * when its Optional is Present, and order follows the checks below.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ServerElementSectionData) {
      // The caller must already be inside a JSON object because no beginObject is issued; with
      // both fields absent, nothing is written at all.
      if (value.base is Optional.Present) {
        writer.name("base")
        Adapters.e(Adapters.b(Adapters.d(addContextType, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
      }
      if (value.capabilitiesByButton is Optional.Present) {
        writer.name("capabilitiesByButton")
        // A fresh adapter chain is built on each call rather than kept in a field.
        Adapters.e(Adapters.b(Adapters.d(alertSender, false))).toJson(writer, customScalarAdapters, value.capabilitiesByButton as Optional.Present<EngagementType?>)
      }
    }
  }
