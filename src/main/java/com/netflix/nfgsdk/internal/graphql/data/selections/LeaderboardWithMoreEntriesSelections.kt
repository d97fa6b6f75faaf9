package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

// Compiled selections for the ngpLeaderboard query paging through more entries.
object LeaderboardWithMoreEntriesSelections {
    /**
     * __typename lets the parser decide whether the shared connection fragment applies to the
     * returned object.
     */
    private val entriesConnectionSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.Companion.getType().notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf(
            "NGPLeaderboard_EntriesConnection"
        )).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments.LeaderboardEntriesConnectionFragmentSelections.getRoot()).build()
    )
    
    /**
     * moreEntries takes the paging arguments after (a cursor) and first (a count). Both are bound
     * to operation variables with the same names. Renaming one side only breaks the binding.
     */
    private val moreEntriesSelections: List<CompiledField> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("name", com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID.Companion.getType().notNull()).build(),
        com.apollographql.apollo.api.CompiledField.Builder("moreEntries", com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntriesConnection.Companion.getType()).arguments(listOf(
            com.apollographql.apollo.api.CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard.Companion.getMoreEntriesAfter()).value(com.apollographql.apollo.api.CompiledVariable("after")).build(),
            com.apollographql.apollo.api.CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard.Companion.getMoreEntriesFirst()).value(com.apollographql.apollo.api.CompiledVariable("first")).build()
        )).selections(entriesConnectionSelections).build()
    )
    
    /**
     * The NGPLeaderboard fragment applies only when __typename is NGPLeaderboard. Any other
     * LeaderboardResult type parses with __typename alone.
     */
    private val leaderboardSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.Companion.getType().notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(moreEntriesSelections).build()
    )
    
    /**
     * root is declared last because initialisers run in declaration order and it nests the lists
     * above.
     */
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("ngpLeaderboard", com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResult.Companion.getType()).arguments(listOf(
            com.apollographql.apollo.api.CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.Query.Companion.getNgpLeaderboardLeaderboardName()).value(com.apollographql.apollo.api.CompiledVariable("leaderboardName")).build()
        )).selections(leaderboardSelections).build()
    )
}
