/*
 * Serializes a Sysconf into input JSON with two optional keys, base and capabilitiesByButton, each
 * written through its own object adapter only when present. fromJson always throws, so the adapter
 * only runs in the request direction.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as CapabilitiesByButtonInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseCapabilitiesInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.Sysconf
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object Sysconf_InputAdapter : Adapter<Sysconf> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sysconf {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Sysconf,
  ) {
    // The two checks are independent, so any combination can appear. For example, with base absent
    // and capabilitiesByButton present, only capabilitiesByButton is written. When both are
    // present, base always comes first.
    if (value.base is Optional.Present) {
      writer.name("base")
      // base uses the same BaseCapabilitiesInput_InputAdapter chain as
      // ErrorCodesDeepLinks_InputAdapter and TerminationType_InputAdapter.
      Adapters.e(Adapters.b(Adapters.obj(BaseCapabilitiesInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // capabilitiesByButton wraps the aliased CapabilitiesByButtonInput_InputAdapter in the same
      // Adapters.obj, Adapters.b and Adapters.e layers, and receives the whole Optional.
      Adapters.e(Adapters.b(Adapters.obj(CapabilitiesByButtonInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
