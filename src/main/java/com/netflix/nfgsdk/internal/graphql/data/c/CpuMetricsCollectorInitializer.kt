/*
 * Writes the input property of a CpuFrequencyMetrics under the "input" name, using an adapter that
 * b_2.d builds from CpuFrequencyInputAdapter and the supplied customScalarAdapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.d.UiLocaleAdapter as CpuFrequencyInputAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the "input" variable of a [CpuFrequencyMetrics].
 */
public object CpuMetricsCollectorInitializer {
    @JvmStatic
    public fun writeInput(writer: JsonWriter, value: CpuFrequencyMetrics, customScalarAdapters: z_2) {
        writer.name("input")
        // Unlike CpuMetricsCollector.putMetric, no b_2.a wrapper is applied here.
        b_2.d(CpuFrequencyInputAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.input)
    }
}
