/*
 * Writes the tall-panel section treatment input, imported as
 * CompactConsolidatedLoggingEnvelopeInput, as an object with one optional key, "base". That key
 * holds a NetflixGames value passed to the Device adapter, wrapped by Adapters.obj, b and e.
 * Deserialization is refused: fromJson throws IllegalStateException on every call, so the adapter
 * belongs only to the request path.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesTallPanelSectionTreatmentInput as CompactConsolidatedLoggingEnvelopeInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object CompactConsolidatedLoggingEnvelope : Adapter<CompactConsolidatedLoggingEnvelopeInput> {


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompactConsolidatedLoggingEnvelopeInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompactConsolidatedLoggingEnvelopeInput) {
        // The "base" key is emitted only for a Present base, serialized through Device. An
        // absent value produces no key at all.
        if(value.base is Optional.Present){
            writer.name("base")
            // The cast relies on the Present check above and keeps the inner NetflixGames
            // nullable.
            Adapters.e(Adapters.b(Adapters.obj(Device, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
        }
    }
}
