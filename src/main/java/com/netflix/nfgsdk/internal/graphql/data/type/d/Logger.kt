/*
 * Writes a ShowParentalGate input as JSON with one optional field, androidParams. Its
 * TimingEventArgs value is encoded through the NetworkError adapter. Reading is unsupported,
 * because fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object Logger : Adapter<ShowParentalGate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShowParentalGate {
        // fromJson never returns, because it throws IllegalStateException on every call.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShowParentalGate) {
        // Absent fields are left out of the written object.
        if (value.androidParams is Optional.Present) {
            // androidParams is emitted only when it is Present. A Present wrapper holding null
            // still writes the name, and the null is then passed to the composed adapter.
            writer.name("androidParams")
            Adapters.e(Adapters.b(Adapters.d(NetworkError, false, 1, null))).toJson(writer, customScalarAdapters,
                    value.androidParams as Optional.Present<com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs?>)
        }
    }
}
