/*
 * Writes a mutation's handle variable into a JSON object being built: the name "handle" goes
 * first, then its value through the non-null string adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation as HandleVariables

object HandleVariablesAdapter {
    @JvmStatic
    fun writeHandle(
        writer: JsonWriter,
        `value`: HandleVariables,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("handle")
        StringAdapter.toJson(writer, customScalarAdapters, `value`.handle)
    }
}
