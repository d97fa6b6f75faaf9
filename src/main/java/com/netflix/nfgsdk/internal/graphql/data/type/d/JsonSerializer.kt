/*
 * Writes a ServerElementEntityData input as JSON, emitting only its base field and only when that
 * field is Present. Encoding goes through BaseInputAdapter inside the shared Adapters wrappers.
 * Reading is unsupported, because fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementEntityData
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object JsonSerializer : Adapter<ServerElementEntityData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerElementEntityData {
    // This throw is the whole of fromJson, so no JSON is consumed from the reader.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerElementEntityData)
        {
            // Absent fields are left out of the written object.
            if (value.base is Optional.Present) {
                // The writer expects a name before a value. The cast to
                // Present<PinotCapabilitiesEntityTreatmentBaseInput?> permits a null inside the
                // wrapper, in which case the name is still written.
                writer.name("base")
                Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters,
                    value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
            }
        }
}
