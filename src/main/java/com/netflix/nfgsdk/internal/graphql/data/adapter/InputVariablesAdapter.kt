package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.netflix.nfgsdk.internal.graphql.data.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import json.ResponseWriter

/**
 * Writes the operation variables for an InputOperation.
 */
object InputVariablesAdapter {
    @JvmStatic
    fun write(writer: ResponseWriter, value: com.netflix.nfgsdk.internal.graphql.data.InputOperation, customScalarAdapters: CustomScalarAdapters) {
        // No beginObject or endObject is called here, so this must run inside an object the caller
        // has already opened.
        writer.name("input")
        Adapters.a(Adapters.obj(com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputTypeAdapter)).toJson(writer, customScalarAdapters, value.input)
    }
}
