/*
 * Builds the compiled selection tree for `ngpStat_submitStatValuesAsInts`, which takes its input
 * from the `statsArray` variable and returns a list of outcomes. Each outcome is read through
 * `__typename` plus one inline fragment holding the shared result selections; values precede their
 * users because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StatSubmissionResultSelections as ArrayFragment
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Compiled GraphQL selections for the `ngpStat_submitStatValuesAsInts` field.
 */
object SubmitStatValues {
    /**
     * The type condition is the outcome type and the possible types are its success member and two
     * error members, so the shared selections apply to any of them.
     */
    private val submitStatValuesAsIntsOutcome_InlineField =
        CompiledFragment.Builder("NGPStat_SubmitStatValueAsIntOutcome", listOf(
            "NGPStat_SubmitStatValueAsIntSuccess",
            "NGPStat_UnknownStatDefinitionError",
            "NGPStat_ArchivedStatDefinitionError"
        )).selections(ArrayFragment.parseResult)
            .build()

    private val outcomeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull())
            .build(),
        submitStatValuesAsIntsOutcome_InlineField
    )

    private val arguments: List<CompiledArgument> = listOf(
        CompiledArgument.Builder(LoggingSchema.dataDefinition)
            .value(CompiledVariable("statsArray"))
            .build()
    )

    /**
     * Read the type from the inside out: non-null outcomes in a list that is itself non-null, so
     * neither the list nor any element may be null.
     */
    private val submitStatValuesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpStat_submitStatValuesAsInts", NGPStat_SubmitStatValueAsIntOutcome.type.notNull().list().notNull())
            .arguments(arguments)
            .selections(outcomeSelections)
            .build()
    )

    @JvmStatic
    val submitStatValues: List<CompiledSelection>
        get() = submitStatValuesSelections
}
