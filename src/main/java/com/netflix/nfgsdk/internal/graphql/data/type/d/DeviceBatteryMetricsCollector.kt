/*
 * Writes a key and value pair as two required JSON fields, key followed by value, and cannot read
 * one back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.a
import com.netflix.nfgsdk.internal.graphql.data.type.Snapshot
import p3.f_2
import p3.g_2

public object DeviceBatteryMetricsCollector : Adapter<Snapshot> {
  /**
   * Any use in a response position throws IllegalStateException via error.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      Snapshot = error("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Snapshot,
  ) {
    // Neither field is wrapped in Optional, so both names are written on every call, with key
    // always first.
    writer.name("key")
    MetricAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("value")
    a.toJson(writer, customScalarAdapters, value.`value`)
  }
}
