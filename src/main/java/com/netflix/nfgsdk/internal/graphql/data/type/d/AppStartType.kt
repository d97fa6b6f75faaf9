/*
 * Writes the app-icon entity treatment input, imported as AppStartTypeInput, as an object whose
 * single optional key is "base". The base field is serialized through BaseItemAdapter, the alias
 * for EntityKindsAdapter, wrapped by Adapters.obj, b and e in that nesting. The adapter only
 * writes: fromJson throws IllegalStateException on every call, so it must not be used to read
 * responses.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesAppIconEntityTreatmentInput as AppStartTypeInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseItemAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object AppStartType : Adapter<AppStartTypeInput> {


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppStartTypeInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppStartTypeInput) {
        // Only a Present base produces a "base" key, serialized through BaseItemAdapter. An
        // absent value writes nothing.
        if(value.base is Optional.Present){
            writer.name("base")
            // The is-check above guarantees that this cast to Optional.Present cannot fail.
            Adapters.e(Adapters.b(Adapters.obj(BaseItemAdapter, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
        }
    }
}
