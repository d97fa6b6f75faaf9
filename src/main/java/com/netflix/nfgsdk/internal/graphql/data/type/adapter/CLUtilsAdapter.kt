/*
 * Writes CLUtils as JSON by emitting its "base" entry when that field is present. fromJson throws
 * on every call, so the type can be sent in a request but not parsed from a response.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.CLUtils
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CLUtilsAdapter : Adapter<CLUtils> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CLUtils {
    // Reading is rejected unconditionally; nothing is consumed from the reader before the
    // exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CLUtils,
  ) {
    // The key appears only for Optional.Present, so an Absent base leaves the surrounding object
    // without it.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter, false))).toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
