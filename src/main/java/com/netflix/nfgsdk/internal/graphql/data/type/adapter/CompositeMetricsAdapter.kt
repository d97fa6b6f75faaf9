/*
 * Serializes the CompositeMetrics input type. Its only field is an optional base, written through
 * an adapter chain over the Device adapter, and reading is rejected with an error.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device as DeviceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.CompositeMetrics
import p3.f_2
import p3.g_2

object CompositeMetricsAdapter : Adapter<CompositeMetrics> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CompositeMetrics {
    // error throws IllegalStateException carrying this message.
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: CompositeMetrics) {
    // base is written only when it is Optional.Present, so leaving it unset produces no key.
    if(value.base is Optional.Present<*>) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(DeviceAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present)
    }
  }
}
