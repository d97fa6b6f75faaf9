/*
 * Writes the single variable of Request, its mslMasterTokenCbor value, under that same field name
 * using b_2.a.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.Request
import p3.g_2

object RequestVariablesWriter {
    @JvmStatic
    fun write(writer: g_2, request: Request, customScalarAdapters: z_2) {
        val value10 = request.mslMasterTokenCbor;
        writer.name("mslMasterTokenCbor");
        b_2.a.toJson(writer, customScalarAdapters, value10);
    }
}
