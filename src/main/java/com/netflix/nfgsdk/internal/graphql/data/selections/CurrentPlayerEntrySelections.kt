package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

// Compiled selections for the current player's entry in a leaderboard.
object CurrentPlayerEntrySelections {
    /**
     * currentPlayerEntry is nullable. When present, its fields come from the shared entry
     * fragment, which applies only when __typename is NGPLeaderboard_Entry.
     */
    private val currentPlayerEntrySelections: List<CompiledField> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("name", com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID.Companion.getType().notNull()).build(),
        com.apollographql.apollo.api.CompiledField.Builder("currentPlayerEntry", com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntry.Companion.getType()).selections(listOf(
            com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.Companion.getType().notNull()).build(),
            com.apollographql.apollo.api.CompiledFragment.Builder("NGPLeaderboard_Entry", listOf("NGPLeaderboard_Entry")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments.LeaderboardEntryFragmentSelections.getRoot()).build()
        )).build()
    )
    
    /**
     * Only an NGPLeaderboard result gets name and currentPlayerEntry. Other result types carry
     * just __typename.
     */
    private val leaderboardSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.Companion.getType().notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(currentPlayerEntrySelections).build()
    )
    
    /**
     * root follows the lists it nests, since initialisers run top to bottom.
     */
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("ngpLeaderboard", com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResult.Companion.getType()).arguments(listOf(
            com.apollographql.apollo.api.CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.Query.Companion.getNgpLeaderboardLeaderboardName()).value(com.apollographql.apollo.api.CompiledVariable("leaderboardName")).build()
        )).selections(leaderboardSelections).build()
    )
}
