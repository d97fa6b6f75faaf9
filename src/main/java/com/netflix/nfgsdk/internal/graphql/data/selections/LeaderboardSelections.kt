/*
 * Describes the ngpLeaderboard query, which binds the leaderboardName variable through
 * showBlockPlayerModal.firstLeaderboardNameArgument. Under __typename and an NGPLeaderboard
 * fragment, it reads the leaderboard's name and a moreEntries connection that takes the before and
 * last variables. The connection's own __typename gates a fragment built from
 * CollectorFragments.fields(). The vals are declared leaf-first because each builder reads vals
 * above it during object initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.LeaderboardEntriesFragment as CollectorFragments
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationResolved
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.ID as getAllSnapshotsToSend
import com.netflix.nfgsdk.internal.graphql.data.type.NgpLeaderboardPagination as getEventMostDerivedType
import com.netflix.nfgsdk.internal.graphql.data.type.Query as showBlockPlayerModal

/** Compiled selection set of the leaderboard query. */
object LeaderboardSelections {
    /**
     * The entry fields are delegated to CollectorFragments.fields(), and the fragment applies only
     * when the connection's __typename is NGPLeaderboard_EntriesConnection.
     */
    private val onNGPLeaderboard_EntriesConnection =
        CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection")).selections(
            CollectorFragments.fields()
        ).build()

    /**
     * The val is named nodes, but the response key it selects is name.
     */
    private val nodes = CompiledField.Builder("name", s_2.b(getAllSnapshotsToSend.type)).build()

    /**
     * The paging values come only from the before and last operation variables, matched by name.
     * This field also selects __typename so that its fragment can be matched by type.
     */
    private val moreEntries =
        CompiledField.Builder("moreEntries", PushCredentialsRequested.type).arguments(
            listOf(
                CompiledArgument.Builder(getEventMostDerivedType.before).value(CompiledVariable("before")).build(),
                CompiledArgument.Builder(getEventMostDerivedType.last).value(CompiledVariable("last")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder("__typename", s_2.b(cancelSession.type)).build(),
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
     * This root differs from the previous-occurrence one only in its field name and in using
     * firstLeaderboardNameArgument. Under it, a response whose __typename is NGPLeaderboard yields
     * name and moreEntries.
     */
    private val ngpLeaderboard =
        CompiledField.Builder("ngpLeaderboard", PushNotificationResolved.type).arguments(
            listOf(
                CompiledArgument.Builder(showBlockPlayerModal.firstLeaderboardNameArgument).value(CompiledVariable("leaderboardName")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder("__typename", s_2.b(cancelSession.type)).build(),
                onNGPLeaderboard
            )
        ).build()

    @JvmStatic
    @get:JvmName("root")
    val root: List<CompiledSelection> = listOf(ngpLeaderboard)

}
