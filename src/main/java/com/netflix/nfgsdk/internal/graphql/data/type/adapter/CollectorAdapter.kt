/*
 * Maps DeviceBatteryMetricsCollector1 to and from one string: fromJson hands the next string to
 * diff, and toJson writes whatever set() returns. A value survives a write followed by a read only
 * if diff accepts what set() produces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1
import p3.f_2
import p3.g_2

object CollectorAdapter : Adapter<DeviceBatteryMetricsCollector1> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetricsCollector1 {
        // A null string fails here through !! with NullPointerException, before diff ever sees it.
        val raw = reader.nextString()!!
        return DeviceBatteryMetricsCollector1.diff(raw)
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: DeviceBatteryMetricsCollector1
    ) {
        writer.value(value.set())
    }
}
