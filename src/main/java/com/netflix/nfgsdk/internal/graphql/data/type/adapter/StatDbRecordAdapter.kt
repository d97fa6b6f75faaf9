/*
 * Writes a StatDbRecord input into the request object opened by the caller. Only the key "base" is
 * emitted, through the e/b/d chain around Device. Parsing throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.StatDbRecord
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object StatDbRecordAdapter : Adapter<StatDbRecord> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatDbRecord,
  ) {
    val t = value
    // An Absent base writes nothing. The Present check also guarantees that the cast below
    // succeeds.
    if (t.base is Optional.Present) {
      writer.name("base")
      // This chain matches the one in CustomAdapter, DeviceBaseInputAdapter and
      // DeviceBaseEventInputAdapter, so all four write "base" the same way.
      Adapters.e(Adapters.b(Adapters.d(Device))).toJson(writer, customScalarAdapters,
          t.base as Optional.Present)
    }
  }

  /**
   * Always throws IllegalStateException; the type never appears in responses.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatDbRecord {
    throw IllegalStateException("Input type used in output position")
  }
}
