package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.p0_2

class Query {
  companion object {
    val slotClientIdArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("slotClientId").a()

    /**
     * Both leaderboardName definitions share one name string; only the property name distinguishes
     * them.
     */
    val firstLeaderboardNameArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("leaderboardName").a()

    val secondLeaderboardNameArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("leaderboardName").a()

    val statDefinitionNameArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("statDefinitionName").a()

    val idArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("id").a()

    // Exposed directly as a public static field.
    @JvmField
    val firstOptionsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("options").a()

    val secondOptionsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("options").a()

    val videoIdsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("videoIds").a()

    val gameIdsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("gameIds").a()

    val paramsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("params").a()

    val customContextArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("customContext").a()

    val urlArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("url").a()

    val handleArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("handle").a()

    val userIdsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("userIds").a()

    val playerIdsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("playerIds").a()

    val inputArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("input").a()

    /**
     * Built without a b(...) list, unlike most types here; RevokePushConsentResponse is built the
     * same way.
     */
    val type: p0_2 = p0_2.a_2("Query").a()
  }
}
