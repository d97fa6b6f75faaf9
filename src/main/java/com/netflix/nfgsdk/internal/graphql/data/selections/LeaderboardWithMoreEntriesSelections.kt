/*
 * Describes the ngpLeaderboard query response when loading further entries of a named leaderboard.
 * The root binds leaderboardName, and an NGPLeaderboard fragment selects the name and moreEntries.
 * moreEntries takes its after and first arguments from variables of the same names. Entry fields
 * come from LeaderboardEntriesFragment under an NGPLeaderboard_EntriesConnection type condition,
 * the same set the top-entries selection uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

// Compiled selections for the ngpLeaderboard query paging through more entries.
object LeaderboardWithMoreEntriesSelections {
    /**
     * The connection fragment applies only when __typename is NGPLeaderboard_EntriesConnection,
     * which is why __typename is selected beside it.
     */
    private val entriesConnectionSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf(
            "NGPLeaderboard_EntriesConnection"
        )).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.d.LeaderboardEntriesFragment.fields()).build()
    )
    
    /**
     * Both arguments are filled at execution time from the after and first variables rather than
     * fixed here. moreEntries is nullable, so its fragment is skipped when the response holds
     * null.
     */
    private val moreEntriesSelections: List<CompiledField> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("name", com.netflix.nfgsdk.internal.graphql.data.type.ID.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledField.Builder("moreEntries", com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested.type).arguments(listOf(
            com.apollographql.apollo.api.CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.NgpLeaderboardPagination.after).value(com.apollographql.apollo.api.CompiledVariable("after")).build(),
            com.apollographql.apollo.api.CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.NgpLeaderboardPagination.first).value(com.apollographql.apollo.api.CompiledVariable("first")).build()
        )).selections(entriesConnectionSelections).build()
    )
    
    private val leaderboardSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(moreEntriesSelections).build()
    )
    
    /**
     * root is nullable and must stay below the lists it nests, since object properties initialize
     * in declaration order.
     */
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("ngpLeaderboard", com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationResolved.type).arguments(listOf(
            com.apollographql.apollo.api.CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.Query.firstLeaderboardNameArgument).value(com.apollographql.apollo.api.CompiledVariable("leaderboardName")).build()
        )).selections(leaderboardSelections).build()
    )
}
