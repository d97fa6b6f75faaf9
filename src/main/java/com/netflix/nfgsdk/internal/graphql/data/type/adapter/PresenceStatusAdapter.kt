/*
 * Serializes a PresenceStatus input into the caller's open object. It writes "base" and then
 * "capabilitiesByButton", each only when Present. Both values go through the same e/b/d wrapper
 * shape, around two different imported adapters. Reading is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as CapabilitiesByButtonInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as PresenceBaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object PresenceStatusAdapter : Adapter<PresenceStatus> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PresenceStatus,
  ) {
    val t = value
    // base uses the same PresenceBaseInputAdapter chain as PlatformLocalLoggerAdapter, so both
    // produce the same JSON for that field.
    if (t.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(PresenceBaseInputAdapter))).toJson(writer,
          customScalarAdapters, t.base as Optional.Present)
    }
    // This check is independent of the one for base. With only capabilitiesByButton Present, the
    // output is {"capabilitiesByButton": ...}, and with neither Present it is {}.
    if (t.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // The value goes through the adapter imported from d.EngagementTypeAdapter under the name
      // CapabilitiesByButtonInputAdapter.
      Adapters.e(Adapters.b(Adapters.d(CapabilitiesByButtonInputAdapter))).toJson(writer,
          customScalarAdapters, t.capabilitiesByButton as Optional.Present)
    }
  }

  /**
   * Always throws IllegalStateException, since this type only appears as input.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceStatus {
    throw IllegalStateException("Input type used in output position")
  }
}
