/*
 * Defines the fixed selection tree for the ngpAccountUpgrade mutation. Its single root field takes
 * the options variable and, when __typename is NGPSignupFlowState, reads the fields in
 * skipSpaces.fields. The fragment list is declared before the root because object properties
 * initialize in order. diff returns the same root list on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments as skipSpaces
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState as SignedOut
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as cancelSession

/** Compiled selections of the ngpAccountUpgrade mutation. */
object SystemMetricsCollector {
    private val signupFlowState = listOf(
        CompiledField.Builder("__typename", cancelSession.type.notNull()).build(),
        CompiledFragment.Builder(
            "NGPSignupFlowState",
            listOf(
                "NGPSignupFlowState"
            )
        ).selections(skipSpaces.fields).build()
    )

    /**
     * The result type is nullable, so a null upgrade result parses without touching the fragment.
     * The options value must be provided as an operation variable.
     */
    private val accountUpgrade = listOf(
        CompiledField.Builder(
            "ngpAccountUpgrade",
            SignedOut.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(LoggingSchema.optionsDefinition)
                        .value(CompiledVariable("options")).build()
                )
            )
            .selections(signupFlowState).build()
    )

    @JvmStatic
    fun diff(): List<CompiledSelection> = accountUpgrade
}
