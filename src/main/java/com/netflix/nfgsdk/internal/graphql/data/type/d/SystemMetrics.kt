/*
 * Writes the single optional base field of an artwork entity treatment input as GraphQL JSON, and
 * throws on any read. base is encoded by the EntityKindsAdapter object adapter under the alias
 * ContextTypeAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.IrmaCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput as Spaces
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object SystemMetrics : Adapter<Spaces> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Spaces {
        // This type is only produced as input, so the reading side reports misuse with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Spaces,
    ) {
        // Only Optional.Present writes output. An absent base produces no key and no value.
        if (value.base is Optional.Present) {
            writer.name("base")
            // The cast holds only because of the preceding is check. It gives the adapter chain a
            // Present of PinotCapabilitiesEntityTreatmentBaseInput.
            Adapters.e(Adapters.b(Adapters.obj(ContextTypeAdapter))).toJson(writer,
                customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
        }
    }
}
