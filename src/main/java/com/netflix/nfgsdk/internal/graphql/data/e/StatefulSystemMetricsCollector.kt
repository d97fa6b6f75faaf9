package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.addMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationResolved
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.getAllSnapshotsToSend
import com.netflix.nfgsdk.internal.graphql.data.type.getEventMostDerivedType
import com.netflix.nfgsdk.internal.graphql.data.type.showBlockPlayerModal

/** Compiled selections of the ngpLeaderboard_previousOccurrence query. */
object StatefulSystemMetricsCollector {
    /**
     * Leaf of this tree. The later lists are declared after it because each one embeds the list
     * above it. The non-null __typename lets the response decide whether the
     * NGPLeaderboard_EntriesConnection fragment applies.
     */
    private val entriesConnection = listOf(
        CompiledField.Builder("__typename", cancelSession.diff.metric.notNull()).build(),
        CompiledFragment.Builder(
            "NGPLeaderboard_EntriesConnection",
            listOf("NGPLeaderboard_EntriesConnection")
        )
            .selections(addMetricsCollector.diff())
            .build()
    )

    /**
     * topEntries is nullable. Its limit comes from the maxEntries variable at execution time, so
     * one compiled tree serves every entry count.
     */
    private val topEntries = listOf(
        CompiledField.Builder("name", getAllSnapshotsToSend.set.diff().notNull()).build(),
        CompiledField.Builder(
            "topEntries",
            PushCredentialsRequested.set.metric
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(getEventMostDerivedType.getMetric.putMetric())
                        .value(CompiledVariable("maxEntries")).build()
                )
            )
            .selections(entriesConnection).build()
    )

    /**
     * The NGPLeaderboard fragment applies only when __typename is exactly NGPLeaderboard, its
     * single possible type.
     */
    private val leaderboard = listOf(
        CompiledField.Builder("__typename", cancelSession.diff.metric.notNull()).build(),
        CompiledFragment.Builder(
            "NGPLeaderboard",
            listOf(
                "NGPLeaderboard"
            )
        )
            .selections(topEntries).build()
    )

    /**
     * Root field of the query. leaderboardName is bound from the operation variables rather than
     * written into the document.
     */
    private val previousOccurrence = listOf(
        CompiledField.Builder(
            "ngpLeaderboard_previousOccurrence",
            PushNotificationResolved.diff.set()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(showBlockPlayerModal.getMetric.putMetric())
                        .value(CompiledVariable("leaderboardName")).build()
                )
            )
            .selections(leaderboard).build()
    )

    /**
     * Returns the same shared list instance on every call.
     */
    @JvmStatic
    fun getMetric(): List<CompiledSelection> = previousOccurrence
}
