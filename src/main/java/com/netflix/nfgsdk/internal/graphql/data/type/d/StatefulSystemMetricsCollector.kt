/*
 * Encodes an artwork button capabilities input that has one optional field, base, and throws if
 * asked to decode. When base is present, it is written under "base" by the AuthTypeAdapter object
 * adapter, imported here as PendingContextsAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.Ab67034_PinotCapabilitiesArtworkButtonInput as MetricsSnapshot
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.AuthTypeAdapter as PendingContextsAdapter

object StatefulSystemMetricsCollector : Adapter<MetricsSnapshot> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsSnapshot {
        // Only serialization is meant for this input type, so fromJson fails at once with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MetricsSnapshot,
    ) {
        // The key and its value are written as a pair, so an absent base leaves no dangling name
        // on the writer.
        if (value.base is Optional.Present) {
            writer.name("base")
            // Unlike the cast-based files, value.base is passed as is, because the is check has
            // already confirmed it is Optional.Present.
            Adapters.e(Adapters.b(Adapters.obj(PendingContextsAdapter))).toJson(writer, customScalarAdapters, value.base)
        }
    }
}
