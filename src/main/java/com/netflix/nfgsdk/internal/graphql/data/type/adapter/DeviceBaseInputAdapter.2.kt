/*
 * Writes DeviceBaseInput as JSON by emitting a single "base" entry when present, using an adapter
 * chain built on Device. fromJson throws on every call, so the type is only ever sent.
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

object DeviceBaseInputAdapter : Adapter<DeviceBaseInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeviceBaseInput {
    // Reading is rejected before anything is consumed from the reader.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeviceBaseInput,
  ) {
    // An Absent base produces no key. The enclosing object must already be open on the writer.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(Device, false))).toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
