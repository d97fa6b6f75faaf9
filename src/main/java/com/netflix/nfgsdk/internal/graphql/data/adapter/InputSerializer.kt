/*
 * Writes the operation's input variable into a JSON writer as a field named "input", encoding the
 * value through the registered input adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGenerateLinkMutation as InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.AdapterRegistry
import p3.JsonWriter

object InputSerializer {

    @JvmStatic
    fun JsonWriter.writeInput(
        inputOperation: InputOperation,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        inputOperation.run {
            name("input")
            // Inside run, this refers to the operation, so this@writeInput is needed to reach the
            // writer; obj() wraps the adapter so the input is written as a nested JSON object.
            AdapterRegistry.InputAdapter.obj().toJson(this@writeInput, customScalarAdapters, input)
        }
    }
}
