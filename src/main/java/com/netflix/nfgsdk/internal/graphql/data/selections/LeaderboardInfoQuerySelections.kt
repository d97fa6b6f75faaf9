/*
 * Builds the selection tree for fetching one leaderboard by name, with its entry count and its
 * recurring state. recurringStateFields goes under recurringState in entryFields, entryFields goes
 * under the NGPLeaderboard fragment in leaderboardFields, and leaderboardFields goes under the
 * public ngpLeaderboard field. The recurring-state fields come from DateRangeFragment, so edits to
 * that list change this query too. Each list must stay declared above its user, because object
 * properties initialise in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.DateRangeFragment as RecurringStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationDismissed
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationResolved
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/** Compiled selections for the `ngpLeaderboard` query. */
object LeaderboardInfoQuerySelections {
    /**
     * __typename is selected beside the fragment so the response can be checked against the
     * NGPLeaderboard_RecurringState type condition before the fragment's fields are read.
     */
    private val recurringStateFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("NGPLeaderboard_RecurringState", listOf("NGPLeaderboard_RecurringState"))
            .selections(RecurringStateFragmentSelections.fields)
            .build()
    )

    /**
     * name and the __typename fields are wrapped by s_2.b. totalPlayerEntries and recurringState
     * have no wrapper, so either may be absent from an entry that is otherwise present.
     */
    private val entryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", s_2.b(GraphQLID.type)).build(),
        CompiledField.Builder("totalPlayerEntries", GraphQLInt.type).build(),
        CompiledField.Builder("recurringState", PushNotificationDismissed.type)
            .selections(recurringStateFields)
            .build()
    )

    /**
     * The entry fields sit inside an inline fragment, so they are read only when __typename is
     * NGPLeaderboard, and any other result type brings back just __typename.
     */
    private val leaderboardFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard"))
            .selections(entryFields)
            .build()
    )

    /**
     * leaderboardName is passed directly as the argument value, not wrapped in a list as in the
     * games query. The nested fragments at two levels, NGPLeaderboard and then
     * NGPLeaderboard_RecurringState, each carry their own __typename.
     */
    @JvmStatic
    @get:JvmName("leaderboard")
    val leaderboard: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpLeaderboard", PushNotificationResolved.type)
            .arguments(listOf(
                CompiledArgument.Builder(
                    Query.firstLeaderboardNameArgument
                ).value(CompiledVariable("leaderboardName"))
                    .build()
            ))
            .selections(leaderboardFields)
            .build()
    )
}
