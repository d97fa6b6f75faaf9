package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.p0_2

class Game {
  companion object {
    /**
     * The two params definitions are built from the same name string, as are the two context
     * definitions. Only the property name tells each pair apart, so keep each reference pointing
     * at the intended one.
     */
    val firstParamsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("params").a()

    val secondParamsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("params").a()

    val firstContextArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("context").a()

    val secondContextArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("context").a()

    val taglineRequestArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("taglineRequest").a()

    val type: p0_2 = p0_2.a_2("Game").b(listOf(
        ExtLogger.type,
        getParentView.getMetric.set(),
        Navigate.type,
        PresenceInfoResult.promotableVideoType,
        insertEntry.CompositeMetrics.metric
    )).a()
  }
}
