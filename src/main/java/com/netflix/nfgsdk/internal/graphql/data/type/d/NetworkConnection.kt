/*
 * Write-only adapter for PinotCapabilitiesSmallSectionTreatmentInput, aliased getLeaderboardsApi,
 * whose only serialized field is base. The Optional wrapper around base decides whether the key
 * appears at all, and the nested Adapters chain around Device writes the NetflixGames? payload.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSmallSectionTreatmentInput as getLeaderboardsApi
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object NetworkConnection : Adapter<getLeaderboardsApi> {
  override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
      getLeaderboardsApi {
    // Reading this input type from a response is unsupported and throws immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: getLeaderboardsApi,
  ) {
    // When base is absent, the "base" key is left out rather than written as null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // Device has no import, so it comes from this package; it is the innermost adapter here,
      // where the neighbouring adapters use EntityKindsAdapter.
      Adapters.e(Adapters.b(Adapters.d(Device,
          false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
    }
  }
}
