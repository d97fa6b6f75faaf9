/*
 * Writes an ApiEnd input to JSON, where the only field it can produce is payload, a string. It
 * serializes only, because fromJson throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEnd
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ExtLogger : Adapter<ApiEnd> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApiEnd {
        // Any attempt to read this type fails immediately with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApiEnd) {
        // Absent fields are left out of the written object.
        if (value.payload is Optional.Present) {
            // The name is written whenever payload is Present, even if that wrapper holds a null
            // string. When payload is Absent, this method writes nothing at all.
            writer.name("payload")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.payload as Optional.Present<String?>)
        }
    }
}
