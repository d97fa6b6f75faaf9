/*
 * Describes the selection tree that Apollo's runtime walks for the createAutoLoginToken mutation.
 * It has a single root field whose only argument is bound to the operation variable tokenScope,
 * and which has no sub-selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selection set of the create-auto-login-token mutation. */
object CreateAutoLoginTokenSelections {
    /**
     * CompiledVariable looks up the value by name in the operation's variables, so "tokenScope"
     * must match the variable the operation declares.
     */
    private val createAutoLoginToken =
        CompiledField.Builder("createAutoLoginToken", s_2.b(StringType.type)).arguments(
            listOf(
                CompiledArgument.Builder(LoggingSchema.scopeDefinition).value(CompiledVariable("tokenScope")).build()
            )
        ).build()

    @JvmStatic
    @get:JvmName("root")
    val root: List<CompiledSelection> = listOf(createAutoLoginToken)

}
