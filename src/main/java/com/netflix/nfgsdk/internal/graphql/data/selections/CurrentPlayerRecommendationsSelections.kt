/*
 * Describes the ngpCurrentPlayer query response used to read friendship recommendations. Data
 * flows from the nullable root field through an NGPCurrentPlayer fragment to the id and a list of
 * recommendations. Each recommendation pairs a required reason with a required player. The
 * player's fields come from four shared selection sets merged under the same NGPPlayer type
 * condition.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

// Compiled selections for the current player's friendship recommendations.
object CurrentPlayerRecommendationsSelections {
    /**
     * All four fragments have the same type condition, so for an NGPPlayer typename every one of
     * them applies and their fields combine into one player object. Any other typename gets only
     * __typename.
     */
    private val playerSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSelections.fields()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceSelections.presence).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidence.getFields()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.d.BlockedFragment.fields()).build()
    )
    
    private val recommendationSelections: List<CompiledField> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("recommendationReason", com.netflix.nfgsdk.internal.graphql.data.type.ReverseDelta.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledField.Builder("player", com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset.ngpPlayerType.notNull()).selections(playerSelections).build()
    )
    
    /**
     * friendshipRecommendations is typed notNull().list().notNull(), so both the list itself and
     * each item in it must be present. An empty list still satisfies both.
     */
    private val idAndRecommendationsSelections: List<CompiledField> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("id", com.netflix.nfgsdk.internal.graphql.data.type.ID.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledField.Builder("friendshipRecommendations", com.netflix.nfgsdk.internal.graphql.data.type.LoggingEnvelope.type.notNull().list().notNull()).selections(recommendationSelections).build()
    )
    
    private val currentPlayerSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(idAndRecommendationsSelections).build()
    )
    
    /**
     * Unlike the leaderboard selections, this root takes no arguments. It is nullable and relies
     * on the lists above being initialized first.
     */
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("ngpCurrentPlayer", com.netflix.nfgsdk.internal.graphql.data.type.KidsMode.putMetric.CompositeMetrics).selections(currentPlayerSelections).build()
    )
}
