/*
 * Describes what to read from a stat value result whose concrete type is chosen by the server and
 * reported through __typename, with one fragment for each of three possible types. Only the
 * success type carries data: the stat definition name and the aggregated value as an Int. The two
 * error types select only __typename, so a caller learns which error occurred and nothing more.
 * All lists are built once at object initialization in declaration order, so the per-type lists
 * must stay above resultFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.ID as StatDefinitionName

/** Compiled selections of a stat value result, one fragment per possible result type. */
object StatValue {
    /**
     * These fields are read only when __typename is NGPStat_StatValueSuccess.
     */
    private val statValueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("statDefinitionName", s_2.b(StatDefinitionName.type)).build(),
        CompiledField.Builder("aggregatedStatValueAsInt", s_2.b(GraphQLInt.type)).build()
    )

    /**
     * This list has the same content as notFoundFields but is kept apart, so adding a field to one
     * error type leaves the other unchanged.
     */
    private val unknownStatFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build()
    )

    private val notFoundFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build()
    )

    /**
     * Each fragment's type condition lists exactly one type, the same as its own name, so at most
     * one fragment matches a given __typename.
     */
    private val resultFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("NGPStat_StatValueSuccess", listOf("NGPStat_StatValueSuccess")).selections(statValueFields).build(),
        CompiledFragment.Builder("NGPStat_UnknownStatDefinitionError", listOf("NGPStat_UnknownStatDefinitionError")).selections(unknownStatFields).build(),
        CompiledFragment.Builder("NGPStat_StatValueNotFoundError", listOf("NGPStat_StatValueNotFoundError")).selections(notFoundFields).build()
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = resultFields
}
