/*
 * Writes a TerminationType input object to JSON with its one optional base field, emitted only
 * when set. Reading this type from a response throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseCapabilitiesInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.TerminationType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object TerminationType_InputAdapter : Adapter<TerminationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TerminationType {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TerminationType,
  ) {
    // An absent base writes neither key nor value. Keeping writer.name inside the check ensures no
    // name is left without a value.
    if (value.base is Optional.Present) {
      writer.name("base")
      // This encodes base through the same BaseCapabilitiesInput_InputAdapter chain used by
      // ErrorCodesDeepLinks_InputAdapter and Sysconf_InputAdapter.
      Adapters.e(Adapters.b(Adapters.obj(BaseCapabilitiesInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
