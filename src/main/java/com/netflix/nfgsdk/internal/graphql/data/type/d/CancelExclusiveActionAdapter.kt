/*
 * Serializes DeviceBaseInput into a JSON object that the caller has already opened and will close,
 * since toJson writes no braces of its own. Only the optional "base" key can appear, and it takes
 * a NetflixGames value. Reading this type back is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.CreatorHomeSectionTreatmentInput as DeviceBaseInput
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

/**
 * Writes "base" from base only when that Optional is Present; otherwise no key is written.
 */
object CancelExclusiveActionAdapter : Adapter<DeviceBaseInput> {
  /**
   * Input objects have no parsing path here, so any call fails at once with IllegalStateException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DeviceBaseInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: DeviceBaseInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // A Present that holds null also takes this branch, so the key is still written and the null
      // is handed to the chain built around Device.
      Adapters.e(Adapters.b(Adapters.d(Device, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
    }
  }
}
