/*
 * Writes SourceCodeReference as JSON by emitting a "base" entry when that field is present, using
 * the BaseEntryAdapter chain. fromJson throws on every call, so the type can only be written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.SourceCodeReference
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SourceCodeReferenceAdapter : Adapter<SourceCodeReference> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SourceCodeReference {
    // Every read attempt fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SourceCodeReference,
  ) {
    // The key is skipped entirely for an Absent base. The caller must have opened the surrounding
    // object.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter, false))).toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
