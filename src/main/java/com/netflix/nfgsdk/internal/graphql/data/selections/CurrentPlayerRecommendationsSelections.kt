package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

// Compiled selections for the current player's friendship recommendations.
object CurrentPlayerRecommendationsSelections {
    /**
     * All four fragments target NGPPlayer, so every player matches each one and their fields merge
     * into a single object. Removing a fragment removes its fields from the result.
     */
    private val playerSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.Companion.getType().notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments.FirstPlayerFragmentSelections.getRoot()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments.SecondPlayerFragmentSelections.getRoot()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments.ThirdPlayerFragmentSelections.getRoot()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments.FourthPlayerFragmentSelections.getRoot()).build()
    )
    
    /**
     * recommendationReason and player are both declared non-null for every recommendation.
     */
    private val recommendationSelections: List<CompiledField> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("recommendationReason", com.netflix.nfgsdk.internal.graphql.data.type.RecommendationReason.Companion.getType().notNull()).build(),
        com.apollographql.apollo.api.CompiledField.Builder("player", com.netflix.nfgsdk.internal.graphql.data.type.Player.Companion.getType().notNull()).selections(playerSelections).build()
    )
    
    /**
     * friendshipRecommendations is a non-null list of non-null items. No recommendations must
     * arrive as an empty list, because a null list or null item does not fit the declared type.
     */
    private val idAndRecommendationsSelections: List<CompiledField> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("id", com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID.Companion.getType().notNull()).build(),
        com.apollographql.apollo.api.CompiledField.Builder("friendshipRecommendations", com.netflix.nfgsdk.internal.graphql.data.type.FriendshipRecommendation.Companion.getType().notNull().list().notNull()).selections(recommendationSelections).build()
    )
    
    /**
     * The NGPCurrentPlayer fragment applies only when __typename matches. Otherwise only
     * __typename is parsed.
     */
    private val currentPlayerSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.Companion.getType().notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(idAndRecommendationsSelections).build()
    )
    
    /**
     * ngpCurrentPlayer itself is nullable, unlike the fields nested under it. root stays last
     * because of declaration-order initialisation.
     */
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("ngpCurrentPlayer", com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayer.Companion.getType()).selections(currentPlayerSelections).build()
    )
}
