/*
 * Writes the two variables of GrowthPlayerSupportUrlMutation, contextInput and then input. Each
 * name is followed by its value, serialized through an object held in type.d.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.g_2

object ContextInputVariablesWriter {

    @JvmStatic
    fun write(writer: g_2, valid: com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation, customScalarAdapters: z_2) {
        val value10 = valid.contextInput;
        writer.name("contextInput");
        // contextInput gets an extra b_2.b wrapper that input does not get. Apart from the object
        // used, this is the only difference between the two calls.
        b_2.b(b_2.d(com.netflix.nfgsdk.internal.graphql.data.type.d.AlertSenderAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value10);
        val value11 = valid.input;
        writer.name("input");
        b_2.d(com.netflix.nfgsdk.internal.graphql.data.type.d.getScClkTck, false, 1, null).toJson(writer, customScalarAdapters, value11);
    }
}
