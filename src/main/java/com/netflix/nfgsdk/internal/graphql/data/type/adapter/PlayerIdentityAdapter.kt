/*
 * Encodes the PlayerIdentity input type for outgoing requests. toJson writes base when it is
 * present, passing the Present wrapper to a chain built on the Device adapter, and fromJson
 * throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device as DeviceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentity
import p3.f_2
import p3.g_2

object PlayerIdentityAdapter : Adapter<PlayerIdentity> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PlayerIdentity {
    // Throws IllegalStateException on any read.
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: PlayerIdentity) {
    // The is-check and the later cast must agree. An absent base produces neither the key nor a
    // value.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(DeviceAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present)
    }
  }
}
