/*
 * Writes one field, the handle of the given value, under the name "handle" by passing it with
 * customScalarAdapters to b_2.a.toJson.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionError as HandleInput

import p3.g_2

object HandleInputAdapter {
    @JvmStatic
    fun toJson(writer: g_2, value: HandleInput, customScalarAdapters: z_2) {
        writer.name("handle")
        b_2.a.toJson(writer, customScalarAdapters, value.handle)
    }
}
