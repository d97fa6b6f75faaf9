/*
 * Writes CpuMetricsCollector as JSON by emitting "base" and then "capabilitiesByButton", skipping
 * either one whose field is not Optional.Present. Reading is refused with an exception, so the
 * type is only ever sent. The surrounding object must be opened and closed by the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as ButtonCapabilityAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.CpuMetricsCollector
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CpuMetricsCollectorAdapter : Adapter<CpuMetricsCollector> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetricsCollector {
    // Every call throws, so this adapter cannot take part in parsing a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CpuMetricsCollector,
  ) {
    // If both fields are Absent, nothing is written and the caller's object stays empty.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter, false))).toJson(writer, customScalarAdapters,
          value.base)
    }

    // This entry uses the adapter chain built on ButtonCapabilityAdapter rather than
    // BaseEntryAdapter, and it is written after "base".
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      Adapters.e(Adapters.b(Adapters.obj(ButtonCapabilityAdapter, false))).toJson(writer, customScalarAdapters,
          value.capabilitiesByButton)
    }
  }
}
