/*
 * Writes a DeviceBaseInput into the request object that the caller has opened. It emits at most
 * the single key "base", and its value goes through the e/b/d chain around Device. Reading such an
 * input back is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBaseInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object DeviceBaseInputAdapter : Adapter<DeviceBaseInput> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeviceBaseInput,
  ) {
    val t = value
    // An Absent id produces no output at all, so the object stays empty.
    if (t.id is Optional.Present) {
      // The property id travels under the key "base", not "id".
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(Device))).toJson(writer, customScalarAdapters,
          t.id as Optional.Present)
    }
  }

  /**
   * Always throws IllegalStateException for any JSON, because the type is input-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBaseInput {
    throw IllegalStateException("Input type used in output position")
  }
}
