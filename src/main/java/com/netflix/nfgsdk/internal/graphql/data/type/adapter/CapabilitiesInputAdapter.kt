/*
 * Writes CapabilitiesInput as JSON by emitting up to two entries, "base" and then
 * "capabilitiesByButton", each only when its field is present. Each value is passed to an adapter
 * chain built around its own entry adapter. fromJson throws, so the type is only ever written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as ButtonCapabilityAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.CapabilitiesByButtonInput as CapabilitiesInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CapabilitiesInputAdapter : Adapter<CapabilitiesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CapabilitiesInput {
    // No JSON is read; any attempt to deserialize this input type fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CapabilitiesInput,
  ) {
    // Fields are checked independently. With base Absent and capabilitiesByButton Present, only
    // the "capabilitiesByButton" key is written.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter, false))).toJson(writer, customScalarAdapters,
          value.base)
    }

    // This entry always follows "base" when both are present. It relies on the caller having
    // opened the enclosing object.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      Adapters.e(Adapters.b(Adapters.obj(ButtonCapabilityAdapter, false))).toJson(writer, customScalarAdapters,
          value.capabilitiesByButton)
    }
  }
}
