/*
 * Collects, in a companion object, the argument definitions for the GraphQL root type "Query",
 * along with the ObjectType for "Query" itself. Each definition is built from a bare argument name
 * with nothing else set, so the definitions differ only by name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.p0_2

class Query {
  companion object {
    val slotClientIdArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("slotClientId").build()

    /**
     * "leaderboardName", like "options" further down, is defined twice under separate field names,
     * so each caller must refer to the field it means.
     */
    val firstLeaderboardNameArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("leaderboardName").build()

    val secondLeaderboardNameArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("leaderboardName").build()

    val statDefinitionNameArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("statDefinitionName").build()

    val idArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    // Exposed directly as a public static field.
    @JvmField
    val firstOptionsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    val secondOptionsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    val videoIdsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("videoIds").build()

    val gameIdsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("gameIds").build()

    val paramsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    val customContextArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("customContext").build()

    val urlArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("url").build()

    val handleArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("handle").build()

    val userIdsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userIds").build()

    val playerIdsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("playerIds").build()

    val inputArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * Built from the name "Query" alone, with no list of other types as Game has.
     */
    val type: com.apollographql.apollo.api.ObjectType = p0_2.a_2("Query").a()
  }
}
