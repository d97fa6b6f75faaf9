/*
 * Writes the handle variable of an NgpPlayerByHandleQuery, imported as HandleOperation, under the
 * name "handle", through obj() of PreferredLanguageResetCachedAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery as HandleOperation

object AuthFailureError {
    fun write(writer: JsonWriter, value: HandleOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("handle")
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.PreferredLanguageResetCachedAdapter.obj().toJson(writer, customScalarAdapters, value.handle)
    }
}
