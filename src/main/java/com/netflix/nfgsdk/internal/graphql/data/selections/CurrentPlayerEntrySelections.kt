/*
 * Describes which parts of an ngpLeaderboard query response are read for the current player's own
 * entry. The root field binds its argument to the leaderboardName variable. An NGPLeaderboard
 * fragment then selects the required name and the nullable currentPlayerEntry, whose fields come
 * from the shared LeaderboardEntrySelections list when the typename is NGPLeaderboard_Entry.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

// Compiled selections for the current player's entry in a leaderboard.
object CurrentPlayerEntrySelections {
    /**
     * currentPlayerEntry has no notNull, so a response may hold null there, and the entry fragment
     * is then skipped.
     */
    private val currentPlayerEntrySelections: List<CompiledField> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("name", com.netflix.nfgsdk.internal.graphql.data.type.ID.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledField.Builder("currentPlayerEntry", com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented.type).selections(listOf(
            com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type.notNull()).build(),
            com.apollographql.apollo.api.CompiledFragment.Builder("NGPLeaderboard_Entry", listOf("NGPLeaderboard_Entry")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.d.LeaderboardEntrySelections.selections).build()
        )).build()
    )
    
    private val leaderboardSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(currentPlayerEntrySelections).build()
    )
    
    /**
     * The root field is nullable. The private lists it nests must stay declared above it, because
     * object properties initialize in order.
     */
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("ngpLeaderboard", com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationResolved.type).arguments(listOf(
            com.apollographql.apollo.api.CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.Query.firstLeaderboardNameArgument).value(com.apollographql.apollo.api.CompiledVariable("leaderboardName")).build()
        )).selections(leaderboardSelections).build()
    )
}
