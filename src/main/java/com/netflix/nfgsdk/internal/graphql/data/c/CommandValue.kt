/*
 * Writes a ServerError's prefetch flag under the name "prefetch" with Apollo's BooleanAdapter,
 * emitting only that name and value.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ServerError

object CommandValue {

    fun write(writer: JsonWriter, value: ServerError, customScalarAdapters: CustomScalarAdapters) {
        writer.name("prefetch")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.prefetch)
    }
}
