/*
 * Writes the base fields shared by the section treatment inputs. The section adapters call it
 * through obj(), so the braces around these fields come from that wrapper, not from here. Each
 * field is checked on its own, so an object may yield zero, one or two keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesByEntityTreatmentInput

/**
 * Writes the PinotCapabilitiesSectionTreatmentBaseInput input object, the "base" of every section
 * treatment input: capabilitiesByEntityTreatment and maxTotalEntities, each only when Present.
 * Reading always throws.
 */
object Device : Adapter<NetflixGames> {
  /**
   * This adapter is only used for request variables, so decoding is rejected.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetflixGames {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetflixGames) {
    // If both fields are Absent, nothing is written and the caller's obj() wrapper produces {}.
    if (value.capabilitiesByEntityTreatment is Optional.Present) {
      writer.name("capabilitiesByEntityTreatment")
      // The nested entity treatment goes through its own adapter. It is wrapped so that
      // Present(null) gives null and a present object gets its own braces.
      NetflixAppPlatformNetflixAppPlatformImpl.obj().nullable().present().toJson(writer,
          customScalarAdapters,
          value.capabilitiesByEntityTreatment as Optional.Present<PinotCapabilitiesByEntityTreatmentInput?>)
    }
    if (value.maxTotalEntities is Optional.Present) {
      writer.name("maxTotalEntities")
      // NullableIntAdapter writes a JSON number or null. For example, maxTotalEntities =
      // Present(10) gives "maxTotalEntities": 10, Present(null) gives null, and Absent leaves the
      // key out.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.maxTotalEntities as Optional.Present<Int?>)
    }
  }
}
