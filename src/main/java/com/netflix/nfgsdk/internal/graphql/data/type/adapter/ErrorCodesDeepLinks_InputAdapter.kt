/*
 * Writes an ErrorCodesDeepLinks input object to JSON, emitting its single optional base field only
 * when it is set, and rejects any attempt to read the type from a response.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseCapabilitiesInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCodesDeepLinks
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object ErrorCodesDeepLinks_InputAdapter : Adapter<ErrorCodesDeepLinks> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorCodesDeepLinks {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ErrorCodesDeepLinks,
  ) {
    // An absent Optional writes nothing, not even the key, so the server sees the field as
    // omitted. The name is written only inside this check because a JSON name must be followed by
    // a value.
    if (value.base is Optional.Present) {
      writer.name("base")
      // The whole Optional, not its unwrapped content, is passed to the adapter stack built from
      // BaseCapabilitiesInput_InputAdapter.
      Adapters.e(Adapters.b(Adapters.obj(BaseCapabilitiesInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
