/*
 * Writes BaseInput, an input object that is only sent and never parsed, as JSON field entries.
 * toJson adds a "base" entry only when that field is present, and fromJson refuses every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput as BaseInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BaseInputAdapter : Adapter<BaseInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BaseInput {
    // Any call throws IllegalStateException, so this adapter can only be used when sending a
    // value, not when parsing a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BaseInput,
  ) {
    // An Absent base writes no key at all, not a null. The caller must already have opened the
    // enclosing JSON object, because no begin or end call is made here.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter, false))).toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
