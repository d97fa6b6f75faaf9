/*
 * Writes the list-section input, imported as CLContextInput, as an object with an optional "base"
 * key filled from its PinotCapabilitiesSectionBaseInput base field. The value goes through
 * TraceEventFormatTypeX wrapped by Adapters.obj, b and e. fromJson throws IllegalStateException on
 * every call, so this adapter serves only outgoing request data.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesListSectionInput as CLContextInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput

object CLContext : Adapter<CLContextInput> {


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CLContextInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CLContextInput) {
        // When base is absent the "base" key is omitted. A Present value is written through
        // TraceEventFormatTypeX.
        if(value.base is Optional.Present){
            writer.name("base")
            // The Present check above guarantees that this cast succeeds. The section base inside
            // may still be null.
            Adapters.e(Adapters.b(Adapters.obj(TraceEventFormatTypeX, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesSectionBaseInput?>)
        }
    }
}
