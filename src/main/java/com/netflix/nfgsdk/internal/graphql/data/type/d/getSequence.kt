/*
 * Writes a RunType input as JSON for a request, emitting its one property under the key base only
 * when it is Optional.Present. The nested value is written through the object adapter of
 * EntityKindsAdapter, which is imported as addContextType. fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.RunType
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as addContextType
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object getSequence: Adapter<RunType> {

  override fun fromJson(
    reader: ResponseReader,
    customScalarAdapters: CustomScalarAdapters
  ): RunType {
    // Reading an input type from a response is never valid here, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RunType
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // The cast's element type, PinotCapabilitiesEntityTreatmentBaseInput?, must match what
      // addContextType.obj() accepts, and nullable() lets Present(null) write JSON null.
      addContextType.obj().nullable().present().toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
