/*
 * Maps the PinotOrientation enum to and from its raw JSON string: fromJson reads one string and
 * resolves it with fromRawValue, and toJson writes rawValue back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PinotOrientation_ResponseAdapter : Adapter<PinotOrientation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotOrientation {
    // The !! raises NullPointerException if nextString yields null.
    return PinotOrientation.fromRawValue(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PinotOrientation) {
    writer.value(value.rawValue)
  }
}
