/*
 * Describes the ngpLeaderboard query response for the first page of a named leaderboard. The root
 * binds leaderboardName, and an NGPLeaderboard fragment selects the required name and topEntries.
 * topEntries takes its size from the maxEntries variable. Entries are read through
 * LeaderboardEntriesFragment under an NGPLeaderboard_EntriesConnection type condition.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

// Compiled selections for the ngpLeaderboard query with its top entries.
object LeaderboardWithTopEntriesSelections {
    /**
     * __typename lets the runtime check whether the connection fragment applies before reading its
     * fields.
     */
    private val entriesConnectionSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf(
            "NGPLeaderboard_EntriesConnection"
        )).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.d.LeaderboardEntriesFragment.fields()).build()
    )
    
    /**
     * This differs from the more-entries selection only here: a single maxEntries argument
     * replaces after and first, and the field is named topEntries. Its nullable type means a null
     * result skips the connection fragment.
     */
    private val topEntriesSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("name", com.netflix.nfgsdk.internal.graphql.data.type.ID.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledField.Builder("topEntries", com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested.type).arguments(listOf(
            com.apollographql.apollo.api.CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.NgpLeaderboardPagination.maxEntries).value(com.apollographql.apollo.api.CompiledVariable("maxEntries")).build()
        )).selections(entriesConnectionSelections).build()
    )
    
    private val leaderboardSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(topEntriesSelections).build()
    )
    
    /**
     * JvmStatic gives Java callers a static getter. The private lists above must be initialized
     * before this one.
     */
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("ngpLeaderboard", com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationResolved.type).arguments(listOf(
            com.apollographql.apollo.api.CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.Query.firstLeaderboardNameArgument).value(com.apollographql.apollo.api.CompiledVariable("leaderboardName")).build()
        )).selections(leaderboardSelections).build()
    )
}
