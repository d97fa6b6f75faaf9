/*
 * Maps the result of the aggregated-stat query between JSON and the GetAggregatedStatValueQuery
 * model classes. AggregatedStatValue reads the ngpStat_aggregatedStatValue field and passes that
 * object to Typename through the b_2.c and b_2.b wrappers. Typename reads __typename in a loop,
 * then lets StatResultAdapters.StatResultAdapter build the aggregatedStatOutcome part from the
 * same object. Writing runs the same chain in the same order. The outer field name comes first,
 * then __typename, then the stat result fragment's fields in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2

object AggregatedStatValueAdapter {


    /**
     * Despite its name, this object converts a whole NgpStat_aggregatedStatValue, not only its
     * type name. It combines __typename from the loop with the stat result fragment.
     */
    object Typename : a_2<com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue> {
        @JvmField
        val responseNames: List<String> = listOf("__typename")
        fun read(
            reader: f_2,
            customScalarAdapters: z_2
        ): com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue {
            var __typename: String? = null
            loop@ while (true) {
                // Only a result of 0 is handled, and it overwrites __typename each time. Any other
                // result stops reading the loop's fields.
                when (reader.g0(responseNames)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewinds so the fragment adapter reads the same object again
            reader.f()
            // The fragment result is stored next to __typename in the constructor below, and the
            // model exposes it as aggregatedStatOutcome.
            val _fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.StatResultAdapters.StatResultAdapter.fromJson(reader, customScalarAdapters)
            // When the loop leaves __typename unset, the value from f_2.a(reader, "__typename") is
            // used in its place.
            return com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue(
                __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                _fragment
            )
        }

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) =
            read(reader, customScalarAdapters)

        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: g_2,
            customScalarAdapters: z_2,
            value: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue
        ) {
            // __typename is written first, which is the same order read takes.
            writer.name("__typename");
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // This call has no writer.name before it, so the stat result's fields are written flat
            // into the object that already holds __typename.
            com.netflix.nfgsdk.internal.graphql.data.fragment.StatResultAdapters.StatResultAdapter.toJson(
                writer,
                customScalarAdapters,
                value.aggregatedStatOutcome
            )
        }
    }


    /**
     * Adapter for the query's Data. Read and write both pass the stat value through Typename with
     * the same b_2.b(b_2.c(…, true)) wrapping.
     */
    object AggregatedStatValue :
        a_2<com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data> {
        @JvmField
        val responseNames: List<String> = listOf("ngpStat_aggregatedStatValue")

        @Suppress("NAME_SHADOWING")
        fun read(
            reader: f_2,
            customScalarAdapters: z_2
        ): com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data {
            // Starts as null and remains null if 0 never comes up. Data is then built with that
            // null.
            var ngpStat_aggregatedStatValue: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue? =
                null
            loop@ while (true) {
                when (reader.g0(responseNames)) {
                    0 -> ngpStat_aggregatedStatValue =
                        b_2.b(b_2.c(Typename, true)).fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data(
                ngpStat_aggregatedStatValue,
            )
        }

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) =
            read(reader, customScalarAdapters)

        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: g_2,
            customScalarAdapters: z_2,
            value: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data
        ) {
            // The name written here is the single entry in responseNames, so the two must be
            // changed together.
            writer.name("ngpStat_aggregatedStatValue")
            b_2.b(b_2.c(Typename, true)).toJson(
                writer,
                customScalarAdapters,
                value.ngpStat_aggregatedStatValue
            )
        }
    }

}
