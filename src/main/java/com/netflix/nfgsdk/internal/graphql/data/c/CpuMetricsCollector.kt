/*
 * Writes the input property of a SystemMetricsLoggerDelegate as the "input" entry of the current
 * JSON object, using an adapter built from SystemMetricsInputAdapter and the given
 * customScalarAdapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileSettingsAdapter as SystemMetricsInputAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the "input" variable of a [SystemMetricsLoggerDelegate].
 */
public object CpuMetricsCollector {
    @JvmStatic
    public fun putMetric(writer: JsonWriter, delegate: SystemMetricsLoggerDelegate, customScalarAdapters: z_2) {
        writer.name("input")
        // The adapter from b_2.d also passes through b_2.a, a step that writeInput in
        // CpuMetricsCollectorInitializer does not take.
        b_2.a(b_2.d(SystemMetricsInputAdapter, false, 1, null)).toJson(writer, customScalarAdapters, delegate.input)
    }
}
