package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames
import com.netflix.nfgsdk.internal.graphql.data.type.d.NetflixAppPlatformNetflixAppPlatformImpl

/**
 * Writes the input PinotCapabilitiesSectionTreatmentBaseInput (NetflixGames), the base of every
 * section-treatment input; callers reach it as Device (and DeviceAdapter).
 */
object Device : Adapter<NetflixGames> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetflixGames {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetflixGames) {
    if (value.capabilitiesByEntityTreatment is Optional.Present) {
      writer.name("capabilitiesByEntityTreatment")
      NetflixAppPlatformNetflixAppPlatformImpl.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByEntityTreatment)
    }
    if (value.maxTotalEntities is Optional.Present) {
      writer.name("maxTotalEntities")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxTotalEntities)
    }
  }
}
