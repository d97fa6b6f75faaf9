/*
 * Writes the button-section treatment for request variables. The value is typed SystemMetrics, and
 * its capabilitiesByButton field is handed to EngagementTypeAdapter as a nested object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType
import com.netflix.nfgsdk.internal.graphql.data.type.SystemMetrics

/**
 * Writes the AB74220_PinotButtonSectionTreatmentInput input object: its only field,
 * "capabilitiesByButton", through [EngagementTypeAdapter]. Reading always throws.
 */
object ButtonSectionAdapter : Adapter<SystemMetrics> {
  /**
   * Parsing is refused outright because this type only travels in requests.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetrics {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetrics) {
    // When the Optional is Absent, the key is left out entirely, which differs from sending an
    // explicit null.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // Present(null) writes null through nullable(); otherwise obj() wraps
      // EngagementTypeAdapter's output in braces.
      EngagementTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton as Optional.Present<EngagementType?>)
    }
  }
}
