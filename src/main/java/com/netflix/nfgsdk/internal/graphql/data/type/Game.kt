/*
 * Holds, in a companion object, the Apollo argument definitions and the ObjectType for the GraphQL
 * type "Game", so that other code can refer to them statically. Each argument definition is built
 * from a bare name with nothing else set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.p0_2
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity as insertEntry

class Game {
  companion object {
    val firstParamsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    /**
     * "params", and "context" below, are each defined twice under different field names, so
     * callers pick the definition by field rather than by argument name.
     */
    val secondParamsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    val firstContextArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("context").build()

    val secondContextArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("context").build()

    val taglineRequestArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("taglineRequest").build()

    /**
     * The type is built through the p0_2 call chain from the name "Game" and a list of five other
     * types, one of them UnifiedEntity under its import alias.
     */
    val type: com.apollographql.apollo.api.ObjectType = p0_2.a_2("Game").b(listOf(
        ExtLogger.type,
        Node.type,
        Navigate.type,
        PresenceInfoResult.promotableVideoType,
        insertEntry.type
    )).a()
  }
}
