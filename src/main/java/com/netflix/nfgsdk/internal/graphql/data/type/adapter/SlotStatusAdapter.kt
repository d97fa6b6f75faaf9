/*
 * Serializes CREX_PinotCapabilitiesOptInSectionTreatmentInput, aliased SlotStatus, as input JSON.
 * toJson emits the optional base field through a chain over the Device adapter, and fromJson
 * throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.CREX_PinotCapabilitiesOptInSectionTreatmentInput as SlotStatus
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device as DeviceAdapter
import p3.f_2
import p3.g_2

object SlotStatusAdapter : Adapter<SlotStatus> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SlotStatus {
    // Throws IllegalStateException for any read.
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: SlotStatus) {
    // An absent base is left out rather than written as null.
    if(value.base is Optional.Present<*>) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(DeviceAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present)
    }
  }
}
