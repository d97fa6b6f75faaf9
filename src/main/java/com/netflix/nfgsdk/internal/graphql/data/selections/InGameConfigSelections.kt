/*
 * Describes the ngpInGameConfig query response: a required root field whose argument is bound to
 * the params variable and whose only child is overriddenInGameConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

// Compiled selections for the ngpInGameConfig query.
object InGameConfigSelections {
    /**
     * overriddenInGameConfig has no sub-selections, so it is read as a leaf value. It is nullable,
     * so null is a valid response.
     */
    private val overriddenInGameConfigSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("overriddenInGameConfig", com.netflix.nfgsdk.internal.graphql.data.type.DataAccessEventArgs.set()).build()
    )
    
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("ngpInGameConfig", com.netflix.nfgsdk.internal.graphql.data.type.LoggerInitialized.type.notNull()).arguments(listOf(
            com.apollographql.apollo.api.CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.Query.customContextArgument).value(com.apollographql.apollo.api.CompiledVariable("params")).build()
        )).selections(overriddenInGameConfigSelections).build()
    )
}
