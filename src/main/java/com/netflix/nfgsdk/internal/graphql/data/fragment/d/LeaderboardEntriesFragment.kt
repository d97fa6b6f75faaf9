/*
 * Describes a paged connection of leaderboard entries: a required pageInfo plus a required list of
 * required edges, each edge holding a required node. Both pageInfo and node wrap their fields in
 * an inline fragment behind __typename, taking the actual fields from Utilities.diff() and
 * LeaderboardEntrySelections.selections. Lists are declared innermost first so each outer list
 * sees initialized inner ones.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntryEdge as LeaderboardEdge
import com.netflix.nfgsdk.internal.graphql.data.type.Presented as LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.Initialization as PageInfo

/** Compiled GraphQL selections for a paged list of leaderboard entries. */
object LeaderboardEntriesFragment {
    private val pageInfoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(Utilities.diff()).build()
    )

    private val entryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPLeaderboard_Entry", listOf("NGPLeaderboard_Entry")).selections(LeaderboardEntrySelections.selections).build(),
    )

    private val nodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", LeaderboardEntry.leaderboardEntryType.notNull()).selections(entryFields).build()
    )

    /**
     * The edges type wraps notNull, then list, then notNull, so neither the list nor any element
     * may be null; a null in either place violates the declared type instead of producing an empty
     * result.
     */
    private val entryListFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("pageInfo", PageInfo.getMetric.notNull()).selections(pageInfoFields).build(),
        CompiledField.Builder("edges", LeaderboardEdge.type.notNull().list().notNull()).selections(nodeFields).build()
    )

    @JvmStatic
    fun fields(): List<CompiledSelection> = entryListFields
}
