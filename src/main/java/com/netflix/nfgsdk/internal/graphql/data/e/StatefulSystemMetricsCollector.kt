/*
 * Builds the fixed Apollo selection tree used to read the ngpLeaderboard_previousOccurrence
 * response. The root field takes the leaderboardName variable and narrows its result to
 * NGPLeaderboard. From there it reads the leaderboard's name and a topEntries connection limited
 * by maxEntries, whose fields come from addMetricsCollector. The lists are declared innermost
 * first because Kotlin initializes object properties top to bottom, so a list referring to one
 * declared below it would capture null.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.LeaderboardEntriesFragment as addMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationResolved
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.ID as getAllSnapshotsToSend
import com.netflix.nfgsdk.internal.graphql.data.type.NgpLeaderboardPagination as getEventMostDerivedType
import com.netflix.nfgsdk.internal.graphql.data.type.Query as showBlockPlayerModal

/** Compiled selections of the ngpLeaderboard_previousOccurrence query. */
object StatefulSystemMetricsCollector {
    /**
     * The __typename selection lets the parser check the concrete type. The fragment applies only
     * when that value equals NGPLeaderboard_EntriesConnection, its sole listed possible type.
     */
    private val entriesConnection = listOf(
        CompiledField.Builder("__typename", cancelSession.type.notNull()).build(),
        CompiledFragment.Builder(
            "NGPLeaderboard_EntriesConnection",
            listOf("NGPLeaderboard_EntriesConnection")
        )
            .selections(addMetricsCollector.fields())
            .build()
    )

    /**
     * topEntries is nullable, so a missing connection parses as null rather than failing. Its size
     * limit is bound to the maxEntries variable when the operation runs.
     */
    private val topEntries = listOf(
        CompiledField.Builder("name", getAllSnapshotsToSend.type.notNull()).build(),
        CompiledField.Builder(
            "topEntries",
            PushCredentialsRequested.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(getEventMostDerivedType.maxEntries)
                        .value(CompiledVariable("maxEntries")).build()
                )
            )
            .selections(entriesConnection).build()
    )

    private val leaderboard = listOf(
        CompiledField.Builder("__typename", cancelSession.type.notNull()).build(),
        CompiledFragment.Builder(
            "NGPLeaderboard",
            listOf(
                "NGPLeaderboard"
            )
        )
            .selections(topEntries).build()
    )

    /**
     * The argument value is a variable reference, so the operation's variables must supply
     * leaderboardName.
     */
    private val previousOccurrence = listOf(
        CompiledField.Builder(
            "ngpLeaderboard_previousOccurrence",
            PushNotificationResolved.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(showBlockPlayerModal.secondLeaderboardNameArgument)
                        .value(CompiledVariable("leaderboardName")).build()
                )
            )
            .selections(leaderboard).build()
    )

    @JvmStatic
    fun getMetric(): List<CompiledSelection> = previousOccurrence
}
