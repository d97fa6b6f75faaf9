/*
 * Converts the data of NgpCreateSSOTokenMutation between JSON and its model, which holds one value
 * taken from the "createSSOToken" field. Reading and writing both go through b_2.a and use the
 * same field name. A rename must therefore be made in responseNames, in the fallback call and in
 * write together.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.g0

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2

object CreateSsoTokenAdapter {
    object CreateSsoToken : a_2<com.netflix.nfgsdk.internal.graphql.data.NgpCreateSSOTokenMutation.Data> {
        @JvmField
        val responseNames: List<String> = listOf("createSSOToken")

        @Suppress("NAME_SHADOWING")
        fun read(reader: f_2, customScalarAdapters: z_2): com.netflix.nfgsdk.internal.graphql.data.NgpCreateSSOTokenMutation.Data {
            // There is no second pass over the object after the loop, because no fragment adapter
            // follows it here.
            var createSsoToken: String? = null
            loop@ while (true) {
                when (reader.g0(responseNames)) {
                    // Index 0 is the only handled result. A repeated 0 overwrites the earlier
                    // value, and anything else ends the loop.
                    0 -> createSsoToken = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If the loop ends without setting createSsoToken, f_2.a called with the reader and
            // "createSSOToken" supplies the argument instead.
            return com.netflix.nfgsdk.internal.graphql.data.NgpCreateSSOTokenMutation.Data(
                createSsoToken ?: com.apollographql.apollo.api.f_2.a(reader, "createSSOToken")
            )
        }

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) =
            read(reader, customScalarAdapters)

        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpCreateSSOTokenMutation.Data,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: g_2,
            customScalarAdapters: z_2,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpCreateSSOTokenMutation.Data,
        ) {
            writer.name("createSSOToken")
            b_2.a.toJson(writer, customScalarAdapters, value.createSSOToken)
        }
    }

}
