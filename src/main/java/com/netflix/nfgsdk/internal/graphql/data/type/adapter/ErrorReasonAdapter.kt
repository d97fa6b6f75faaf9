/*
 * Writes ErrorReason as JSON by emitting "base" and then "capabilitiesByButton", each only when
 * Optional.Present, through separate entry-adapter chains. fromJson throws, so the type can be
 * sent but not parsed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as ButtonCapabilityAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorReason
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ErrorReasonAdapter : Adapter<ErrorReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ErrorReason {
    // Any attempt to read this type ends here with an exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ErrorReason,
  ) {
    // The two fields are checked separately. With only base Present, the output holds just the
    // "base" key.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter, false))).toJson(writer, customScalarAdapters,
          value.base)
    }

    // This entry is written after "base" and uses the ButtonCapabilityAdapter chain. The caller
    // owns the surrounding object.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      Adapters.e(Adapters.b(Adapters.obj(ButtonCapabilityAdapter, false))).toJson(writer, customScalarAdapters,
          value.capabilitiesByButton)
    }
  }
}
