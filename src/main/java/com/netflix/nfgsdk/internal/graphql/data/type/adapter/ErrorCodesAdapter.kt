/*
 * Writes ErrorCodes as JSON. Its value field is emitted under the key "base" through the
 * BaseEntryAdapter chain, and only when that field is present. Reading throws, so the type is only
 * ever written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCodes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ErrorCodesAdapter : Adapter<ErrorCodes> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ErrorCodes {
    // Every call fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ErrorCodes,
  ) {
    // The checked field is value, yet the JSON key is "base". Renaming either one changes the
    // payload that gets sent.
    if (value.value is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter, false))).toJson(writer, customScalarAdapters,
          value.value)
    }
  }
}
