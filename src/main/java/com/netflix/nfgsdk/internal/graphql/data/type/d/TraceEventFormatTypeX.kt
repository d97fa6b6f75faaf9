/*
 * Serializes PinotCapabilitiesSectionBaseInput, aliased BlobStoreApi, for an Apollo request by
 * nesting its single optional field through the Platform adapter; the object is module-internal
 * and cannot decode.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput as BlobStoreApi

/**
 * Writes BlobStoreApi's capabilitiesBySectionTreatment under the key of the same name.
 */
internal object TraceEventFormatTypeX : Adapter<BlobStoreApi> {
  /**
   * Every call fails with IllegalStateException, as this input type is only written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BlobStoreApi {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BlobStoreApi,
  ) {
    val capabilitiesBySectionTreatment = `value`.capabilitiesBySectionTreatment
    // Absent leaves the key out of the output; Present(null) writes the key followed by null.
    if (capabilitiesBySectionTreatment is Optional.Present) {
      writer.name("capabilitiesBySectionTreatment")
      // The smart-cast value is passed without an explicit cast; present() unwraps it, nullable()
      // handles null, and obj() brackets Platform's fields in braces.
      Platform.obj().nullable().present().toJson(writer,
          customScalarAdapters, capabilitiesBySectionTreatment)
    }
  }
}
