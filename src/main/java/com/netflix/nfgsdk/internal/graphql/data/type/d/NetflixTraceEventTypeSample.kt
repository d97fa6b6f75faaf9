/*
 * Writes a UiEvent into GraphQL request JSON as base and capabilitiesByButton, each optional,
 * using addContextType and alertSender as element adapters, and throws on any read. Its write
 * logic matches NetflixTraceEventTypeDataAccess field for field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.UiEvent
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as addContextType
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as alertSender
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

object NetflixTraceEventTypeSample : Adapter<UiEvent> {
    /**
     * error always throws, so this adapter can never produce a UiEvent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiEvent {
      error("Input type used in output position")
    }
  
    /**
     * "base" comes from base and "capabilitiesByButton" from capabilitiesByButton. Each is written only
     * when Present, in this order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UiEvent) {
      // Keys are written straight into an enclosing object that the caller must begin and end; a
      // Present null still emits the key.
      if (value.base is Optional.Present) {
        writer.name("base")
        Adapters.e(Adapters.b(Adapters.d(addContextType, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
      }
      // This is checked separately from base, so capabilitiesByButton can be written even when
      // base is absent.
      if (value.capabilitiesByButton is Optional.Present) {
        writer.name("capabilitiesByButton")
        Adapters.e(Adapters.b(Adapters.d(alertSender, false))).toJson(writer, customScalarAdapters, value.capabilitiesByButton as Optional.Present<EngagementType?>)
      }
    }
  }
