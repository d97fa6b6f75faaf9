/*
 * Converts the auto-login token mutation response between JSON and its Data object, which holds
 * one required string field; fromJson fails if that field never appears, and toJson writes it back
 * as a single name and string value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import p3.JsonReader
import p3.JsonWriter

object CreateAutoLoginTokenResponseAdapter {
    object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data> {
        val RESPONSE_NAMES = listOf("createAutoLoginToken")

        override fun fromJson(
            jsonReader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data {
            // Stays null until the field is read, so an absent key can be told apart from a value
            // that was parsed.
            var createAutoLoginToken: String? = null
            loop@ while (true) {
                // Index 0 is the only possible match in RESPONSE_NAMES, and any other result ends
                // the loop.
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    0 -> createAutoLoginToken =
                        StringAdapter.fromJson(
                            jsonReader,
                            customScalarAdapters
                        )
                    else -> break@loop
                }
            }

            // missingField returns Nothing, so an absent token stops parsing here instead of
            // producing Data with a null token.
            return com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data(
                createAutoLoginToken = createAutoLoginToken ?: missingField(jsonReader, "createAutoLoginToken")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data
        ) {
            writer.name("createAutoLoginToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
        }
    }
}
