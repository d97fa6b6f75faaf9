/*
 * Forwards variable writing for CpuFrequencyMetricsCollector with the writer, value and scalar
 * adapters unchanged, so EventInputAdapter.write alone decides the output.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollector

/** The name CpuFrequencyMetricsCollector calls its variables writer by: `EventInputAdapter` writes its `input`. */
object SendInvitationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: CpuFrequencyMetricsCollector,
      customScalarAdapters: CustomScalarAdapters) {
    EventInputAdapter.write(writer, value, customScalarAdapters)
  }
}
