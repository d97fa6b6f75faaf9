/*
 * Serializes a SystemMetricsLogger input as at most the one key "base". Its value goes through the
 * e/b/d chain around Device, inside an object the caller opens and closes. Reading is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SystemMetricsLogger
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SystemMetricsLoggerAdapter : Adapter<SystemMetricsLogger> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SystemMetricsLogger,
  ) {
    val t = value
    // Only a Present base produces output. With an Absent base the caller's object is written as
    // {}.
    if (t.base is Optional.Present) {
      writer.name("base")
      // The Present check above guarantees that this cast succeeds, and the chain is the same one
      // used by the other Device-based inputs in this package.
      Adapters.e(Adapters.b(Adapters.d(Device))).toJson(writer, customScalarAdapters,
          t.base as Optional.Present)
    }
  }

  /**
   * Always throws IllegalStateException, because this adapter only serializes request input.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLogger {
    throw IllegalStateException("Input type used in output position")
  }
}
