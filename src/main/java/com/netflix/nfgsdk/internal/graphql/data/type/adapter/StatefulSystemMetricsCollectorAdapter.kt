/*
 * Writes StatefulSystemMetricsCollector as JSON by emitting its "base" entry, through the
 * BaseEntryAdapter chain, only when the field is Optional.Present. Reading throws, so the type can
 * be sent but not parsed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.StatefulSystemMetricsCollector
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StatefulSystemMetricsCollectorAdapter : Adapter<StatefulSystemMetricsCollector> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatefulSystemMetricsCollector {
    // Any call throws before consuming input, so this adapter cannot be used to parse a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatefulSystemMetricsCollector,
  ) {
    // When base is Absent, nothing is written at all. The enclosing object is opened and closed
    // outside this method.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter, false))).toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
