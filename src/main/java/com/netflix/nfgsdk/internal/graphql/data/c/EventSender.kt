/*
 * Writes the slotName and snapShotId of a CpuMetricsCollectorInitializer as two name/value pairs
 * into whatever object the caller has open, using b_2.a for slotName and b_2.i for snapShotId.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollectorInitializer
import p3.g_2

object EventSender {
    @JvmStatic
    fun write(writer: g_2, value: CpuMetricsCollectorInitializer, customScalarAdapters: CustomScalarAdapters) {
        writer.name("slotName")
        b_2.a.toJson(writer, customScalarAdapters, value.slotName)

        writer.name("snapShotId")
        b_2.i.toJson(writer, customScalarAdapters, value.snapShotId)
    }
}
