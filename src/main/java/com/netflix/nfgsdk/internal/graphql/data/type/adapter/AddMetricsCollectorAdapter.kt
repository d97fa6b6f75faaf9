/*
 * Writes PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput, aliased AddMetricsCollector, as
 * request input. Its one optional field, base, is encoded with a chain wrapped around
 * EntityKindsAdapter, and decoding is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput as AddMetricsCollector
import p3.f_2
import p3.g_2

object AddMetricsCollectorAdapter : Adapter<AddMetricsCollector> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AddMetricsCollector {
    // Any attempt to decode this type throws IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: AddMetricsCollector) {
    // Checking before writer.name keeps the key and value paired: when base is absent, neither is
    // written.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present)
    }
  }
}
