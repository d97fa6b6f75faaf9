/*
 * Serializes a DeviceBaseEventInput by writing its one optional property under the JSON key
 * "base". The value goes through the e/b/d chain around Device. The enclosing object is opened and
 * closed by the caller. Decoding throws, because the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesExtraSmallSectionTreatmentInput as DeviceBaseEventInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object DeviceBaseEventInputAdapter : Adapter<DeviceBaseEventInput> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeviceBaseEventInput,
  ) {
    val t = value
    // Only a Present value is written, which also makes the cast on the following call succeed.
    if (t.games is Optional.Present) {
      // The property games is sent under the key "base", not "games", so the key and the property
      // name can't be changed independently.
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(Device))).toJson(writer, customScalarAdapters,
          t.games as Optional.Present)
    }
  }

  /**
   * Always throws IllegalStateException; responses never carry this type.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBaseEventInput {
    throw IllegalStateException("Input type used in output position")
  }
}
