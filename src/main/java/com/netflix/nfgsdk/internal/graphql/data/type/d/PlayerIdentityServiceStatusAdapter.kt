/*
 * Serializes PlayerIdentityServiceStatus into a JSON object that the caller has opened. It writes
 * at most the "base" key, from an AuthType value, and parsing is unsupported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityServiceStatus
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.d.AuthTypeAdapter as PlayerIdentityServiceBaseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.AuthType

/**
 * The only key is "base", taken from base. When base is Absent no key is written at all.
 */
object PlayerIdentityServiceStatusAdapter : Adapter<PlayerIdentityServiceStatus> {
  /**
   * This method throws at once, so the adapter must only be used where the type is written, never
   * where a response is parsed.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PlayerIdentityServiceStatus {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: PlayerIdentityServiceStatus) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // PlayerIdentityServiceBaseAdapter is AuthTypeAdapter under a local alias. The cast relies
      // on the Present check above, and a Present holding null still writes "base".
      Adapters.e(Adapters.b(Adapters.d(PlayerIdentityServiceBaseAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present<AuthType?>)
    }
  }
}
