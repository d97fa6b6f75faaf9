/*
 * Converts the account part of a refresh-account query result between JSON and the
 * RefreshAccountQuery model classes, in both directions. Account handles the outer data object and
 * reads its "account" field through AccountEntry, wrapped first by b_2.c with true and then by
 * b_2.b. AccountEntry reads __typename in a loop, then hands the same object to
 * AccountFieldsAdapter.Fields to build the fragment part. Writing follows the same path and order:
 * the outer field name, then __typename, then the fragment's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.g0
import p3.f_2
import p3.g_2

object AccountDataAdapter {

    /**
     * Converts one Account object. Its only listed response name is __typename, so every other
     * value in the model comes from the fragment adapter.
     */
    object AccountEntry : a_2<com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Account> {
        @JvmField
        val responseNames: List<String> = listOf("__typename")
        fun read(reader: f_2, customScalarAdapters: z_2): com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Account {
            var __typename: String? = null
            loop@ while (true) {
                // A result of 0 stores the next value as __typename, and any other result ends the
                // loop. If 0 comes up twice, only the last value is kept.
                when (reader.g0(responseNames)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewinds so the fragment adapter reads the same object again
            reader.f()
            // Both parts of the model come from one JSON object: the loop supplies __typename, and
            // AccountFieldsAdapter.Fields builds accountFields from that same object.
            val _fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapter.Fields.fromJson(reader, customScalarAdapters)
            // If the loop never set __typename, the constructor gets the result of f_2.a called
            // with the reader and the field name instead.
            return com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Account(
                __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                _fragment
            )
        }

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) = read(reader, customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Account) {
            write(writer, customScalarAdapters, value)
        }

        fun write(writer: g_2, customScalarAdapters: z_2, value: com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Account) {
            // Keys are written in the order read consumes them: __typename first, then the
            // fragment.
            writer.name("__typename");
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // No name is written before this call, so the fragment's fields go into the same JSON
            // object as __typename, not into a nested one.
            com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapter.Fields.toJson(writer, customScalarAdapters, value.accountFields)
        }
    }

    /**
     * Adapter for RefreshAccountQuery.Data, whose single listed field is "account".
     */
    object Account : a_2<com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Data> {
        @JvmField
        val responseNames: List<String> = listOf("account")

        fun read(reader: f_2, customScalarAdapters: z_2): com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Data {
            // Stays null if the reader never yields 0, and Data is then built with a null account.
            var account: com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Account? = null
            loop@ while (true) {
                when (reader.g0(responseNames)) {
                    // The b_2.b(b_2.c(AccountEntry, true)) wrapping here matches the one in write,
                    // so both directions handle the value the same way.
                    0 -> account = b_2.b(b_2.c(AccountEntry, true)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Data(
                account,
            )
        }

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) = read(reader, customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Data) {
            write(writer, customScalarAdapters, value)
        }

        fun write(writer: g_2, customScalarAdapters: z_2, value: com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery.Data) {
            writer.name("account");
            b_2.b(b_2.c(AccountEntry, true)).toJson(writer, customScalarAdapters, value.account)
        }
    }
}
