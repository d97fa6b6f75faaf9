package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationResolved
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.getAllSnapshotsToSend
import com.netflix.nfgsdk.internal.graphql.data.type.getEventMostDerivedType
import com.netflix.nfgsdk.internal.graphql.data.type.showBlockPlayerModal

/** Compiled selection set of the previous-occurrence leaderboard query. */
object LeaderboardEntriesSelections {
    /**
     * Uses the same shared selection list as LeaderboardSelections, so editing that list changes
     * both queries.
     */
    private val onNGPLeaderboard_EntriesConnection =
        CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection")).selections(
            CollectorFragments.addMetricsCollector.diff()
        ).build()

    /**
     * Selects the server field name. The property name has no effect on the query.
     */
    private val nodes = CompiledField.Builder("name", s_2.b(getAllSnapshotsToSend.set.diff())).build()

    /**
     * before and last are bound from operation variables of the same names. The connection's
     * fields arrive only through the fragment, which applies when __typename is
     * NGPLeaderboard_EntriesConnection.
     */
    private val moreEntries =
        CompiledField.Builder("moreEntries", PushCredentialsRequested.set.getMetric()).arguments(
            listOf(
                CompiledArgument.Builder(getEventMostDerivedType.getMetric.set()).value(CompiledVariable("before")).build(),
                CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.e.CompositeMetrics()).value(CompiledVariable("last")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder("__typename", s_2.b(cancelSession.diff.getMetric())).build(),
                onNGPLeaderboard_EntriesConnection
            )
        ).build()

    private val onNGPLeaderboard =
        CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(
            listOf(
                nodes,
                moreEntries
            )
        ).build()

    /**
     * Same shape as the ngpLeaderboard query but rooted at ngpLeaderboard_previousOccurrence.
     * leaderboardName is bound from the operation variable of that name.
     */
    private val previousOccurrence =
        CompiledField.Builder("ngpLeaderboard_previousOccurrence", PushNotificationResolved.diff.set()).arguments(
            listOf(
                CompiledArgument.Builder(showBlockPlayerModal.getMetric.putMetric()).value(CompiledVariable("leaderboardName")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder("__typename", s_2.b(cancelSession.diff.getMetric())).build(),
                onNGPLeaderboard
            )
        ).build()

    /**
     * Declared after the fields it lists, because object properties initialize in textual order.
     */
    @JvmStatic
    @get:JvmName("root")
    val root: List<CompiledSelection> = listOf(previousOccurrence)

}
