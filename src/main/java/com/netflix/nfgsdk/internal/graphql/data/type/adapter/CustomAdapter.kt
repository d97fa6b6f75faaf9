/*
 * Writes a Custom input into a request object that the caller has opened. Its single optional
 * property goes through the same e/b/d wrapper chain around Device that the other Device-based
 * inputs in this package use. Parsing is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.Custom
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object CustomAdapter : Adapter<Custom> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Custom,
  ) {
    val t = value
    // When the value is Absent, nothing is written, and the caller's object stays empty.
    if (t.set is Optional.Present) {
      // The Kotlin property is named set, but the JSON key is "base", so renaming the property
      // leaves the wire format unchanged.
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(Device))).toJson(writer, customScalarAdapters,
          t.set as Optional.Present)
    }
  }

  /**
   * Always throws IllegalStateException, since this type only appears as request input.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Custom {
    throw IllegalStateException("Input type used in output position")
  }
}
