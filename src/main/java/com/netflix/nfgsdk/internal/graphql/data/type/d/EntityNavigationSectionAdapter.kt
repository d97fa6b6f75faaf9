/*
 * Writes the entity-navigation section treatment into request variables. At most one key is
 * produced, and its nested object content comes entirely from Device.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames
import com.netflix.nfgsdk.internal.graphql.data.type.EntityNavigationSectionTreatmentInput

/**
 * Writes the AB71816_PinotCapabilitiesEntityNavigationSectionTreatmentInput input object: its only field, "base", through the section-treatment base adapter
 * [Device]. Reading always throws.
 */
object EntityNavigationSectionAdapter : Adapter<EntityNavigationSectionTreatmentInput> {
  /**
   * Throws because types that are only sent have no response form.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityNavigationSectionTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityNavigationSectionTreatmentInput) {
    // Absent means unset, so nothing is emitted. GraphQL treats an omitted input field differently
    // from one set to null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() brackets Device's output, so Device itself must not open or close the object.
      Device.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<NetflixGames?>)
    }
  }
}
