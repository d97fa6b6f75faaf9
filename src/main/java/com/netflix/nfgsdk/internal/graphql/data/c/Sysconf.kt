/*
 * Writes the input field of a RequestOperation under the key "input", using the Request adapter
 * wrapped by obj() so the value is written as a nested JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RequestOperation
import com.netflix.nfgsdk.internal.graphql.data.type.AdapterRegistry
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object Sysconf {
    @JvmStatic
    fun write(
      writer: ResponseWriter,
      value: RequestOperation,
      customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("input")
        AdapterRegistry.Request.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
