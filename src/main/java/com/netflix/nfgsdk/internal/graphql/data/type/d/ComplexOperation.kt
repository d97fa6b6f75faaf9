/*
 * Serializes the text-button-with-chevron section treatment input, imported as
 * ComplexOperationInput, into an object with an optional "base" key. That key is built from a
 * NetflixGames value through the Device adapter. Only writing works: fromJson throws
 * IllegalStateException on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesTextButtonWithChevronSectionTreatmentInput as ComplexOperationInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object ComplexOperation : Adapter<ComplexOperationInput> {


    /**
     * Any attempt to read this type from a response ends here with IllegalStateException, whatever
     * the reader holds, so the adapter cannot be paired with a response field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComplexOperationInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComplexOperationInput) {
        // When base is absent nothing is written for "base". A Present value is serialized
        // through Device.
        if(value.base is Optional.Present){
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.obj(Device, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
        }
    }
}
