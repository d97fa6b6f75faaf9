/*
 * Builds, once when the object initializes, the compiled selection tree for the
 * `ngpStat_aggregatedStatValue` field, which takes its stat name from the `aggregatedStatName`
 * variable. The private values are declared innermost first (fragment, outcome selections,
 * argument, top-level field), because object properties initialize in declaration order; moving
 * one below its user would hand a builder a value that is still null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.StatValue as OutcomeFragment
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Compiled GraphQL selections for the `ngpStat_aggregatedStatValue` field.
 */
object AggregatedStatValue {
    /**
     * The shared outcome selections apply only when the concrete result type is one of the three
     * listed members of `NGPStat_StatValueOutcome`.
     */
    private val statValueOutcomeFragment_InlineField = CompiledFragment.Builder(
        "NGPStat_StatValueOutcome",
        listOf("NGPStat_StatValueSuccess",
            "NGPStat_UnknownStatDefinitionError",
            "NGPStat_StatValueNotFoundError")
    ).selections(OutcomeFragment.selections)
        .build()

    /**
     * `__typename` is requested as non-null so the parser can tell which outcome member arrived
     * and whether the fragment applies.
     */
    private val outcomeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull())
            .build(),
        statValueOutcomeFragment_InlineField
    )

    /**
     * The argument holds a variable reference rather than a literal, so the stat name is bound on
     * each execution.
     */
    private val arguments: List<CompiledArgument> = listOf(
        CompiledArgument.Builder(Query.statDefinitionNameArgument)
            .value(CompiledVariable("aggregatedStatName"))
            .build()
    )

    private val aggregatedStatValueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpStat_aggregatedStatValue", ProfileIdentity.type)
            .arguments(arguments)
            .selections(outcomeSelections)
            .build()
    )

    @JvmStatic
    val aggregatedStatValue: List<CompiledSelection>
        get() = aggregatedStatValueSelections
}
