/*
 * Describes the ngpLeaderboard_previousOccurrence query, whose leaderboardName variable is bound
 * through showBlockPlayerModal.secondLeaderboardNameArgument. Under __typename and an
 * NGPLeaderboard fragment, it reads the leaderboard's name and a moreEntries connection paged by
 * the before and last variables. The connection's own __typename gates a fragment whose fields
 * come from CollectorFragments.fields(). The tree matches LeaderboardSelections except for the
 * root field name and its argument definition.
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

/** Compiled selection set of the previous-occurrence leaderboard query. */
object LeaderboardEntriesSelections {
    /**
     * The fragment's fields come from CollectorFragments.fields(), so entry fields changed there
     * also change this query.
     */
    private val onNGPLeaderboard_EntriesConnection =
        CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection")).selections(
            CollectorFragments.fields()
        ).build()

    /**
     * Although held in a val named nodes, this selects the name field and has no sub-selections.
     */
    private val nodes = CompiledField.Builder("name", s_2.b(getAllSnapshotsToSend.type)).build()

    /**
     * before and last are bound to variables of the same names through the getEventMostDerivedType
     * argument definitions. CompiledVariable looks each value up by name, so the operation must
     * declare exactly these variable names.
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
     * Only the root field name and showBlockPlayerModal.secondLeaderboardNameArgument set this
     * apart from the ngpLeaderboard root. Everything beneath them is the same onNGPLeaderboard
     * shape.
     */
    private val previousOccurrence =
        CompiledField.Builder("ngpLeaderboard_previousOccurrence", PushNotificationResolved.type).arguments(
            listOf(
                CompiledArgument.Builder(showBlockPlayerModal.secondLeaderboardNameArgument).value(CompiledVariable("leaderboardName")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder("__typename", s_2.b(cancelSession.type)).build(),
                onNGPLeaderboard
            )
        ).build()

    @JvmStatic
    @get:JvmName("root")
    val root: List<CompiledSelection> = listOf(previousOccurrence)

}
