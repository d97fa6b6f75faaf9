/*
 * Serializes DeviceBaseInputFields, the alias for PinotCapabilitiesEmptySectionTreatmentInput,
 * into a JSON object that the caller has opened. It builds the same chain around Device for
 * NetflixGames values as CancelExclusiveActionAdapter, so both write "base" the same way.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEmptySectionTreatmentInput as DeviceBaseInputFields
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

/**
 * Same Device chain as CancelExclusiveActionAdapter, but the value comes from base; an Absent
 * value writes no key.
 */
object OnRemoveContextAdapter : Adapter<DeviceBaseInputFields> {
  /**
   * This adapter offers no way to read the type back, so any call throws IllegalStateException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DeviceBaseInputFields {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: DeviceBaseInputFields) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // Present(null) also reaches this line and writes the key.
      Adapters.e(Adapters.b(Adapters.d(Device, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
    }
  }
}
