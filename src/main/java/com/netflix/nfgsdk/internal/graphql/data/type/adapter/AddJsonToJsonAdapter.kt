/*
 * Writes IrmaCapabilitiesSuggestionEntityTreatmentInput, imported here as AddJsonToJson, as
 * request input. Only toJson does work: it writes the optional base field through an adapter chain
 * built around EntityKindsAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.IrmaCapabilitiesSuggestionEntityTreatmentInput as AddJsonToJson
import p3.f_2
import p3.g_2

object AddJsonToJsonAdapter : Adapter<AddJsonToJson> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AddJsonToJson {
    // Any read throws IllegalStateException from error, so this adapter only ever writes.
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: AddJsonToJson) {
    // An absent base is skipped entirely, name included, so the output has no base key rather than
    // a null one.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present)
    }
  }
}
