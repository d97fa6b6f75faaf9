/*
 * Defines an Apollo query that asks for a leaderboard by name and for up to maxEntries entries
 * from its playerCentricEntries field, each entry with position, rank, integer stat value and the
 * player's public handle, plus paging info. The two constructor values are written into the
 * query's variables by the aliased variables adapter in serializeVariables. The response adapter
 * reads the reply into the nested chain Data, NgpLeaderboard, OnNGPLeaderboard and
 * PlayerCentricEntries, which ends in the LeaderboardEntries fragment. rootField supplies the
 * compiled selection tree rooted at the schema's Query type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPlayerCenteredEntriesQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardWriter as LeaderboardPlayerCenteredEntriesQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardPlayerCenteredEntriesQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType

data class LeaderboardPlayerCenteredEntriesQuery(
    val leaderboardName: String,
    val maxEntries: Int,
) : Query<LeaderboardPlayerCenteredEntriesQuery.Data> {
    /**
     * The id is a constant shared by every instance whatever its variables, so Apollo can send it
     * in place of the document text when persisted queries are used.
     */
    override fun id(): String = "3e4f8202-8b1b-4520-8ac3-4664de8cd310"

    override fun document(): String = queryDocument()

    override fun name(): String = "LeaderboardPlayerCenteredEntries"

    override fun rootField(): CompiledField =
            CompiledField.Builder("data", QueryType.type)
                    .selections(
                            LeaderboardPlayerCenteredEntriesQuerySelections
                                    .fields()
                    )
                    .build()

    /**
     * obj() wraps the generated Data adapter so that it reads a whole JSON object.
     */
    override fun adapter(): Adapter<Data> =
            LeaderboardPlayerCenteredEntriesQuery_ResponseAdapter.Data.obj()

    /**
     * The whole instance is handed to the variables adapter as the source of the leaderboardName
     * and maxEntries values.
     */
    override fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            withBooleanVariables: Boolean
    ) {
        LeaderboardPlayerCenteredEntriesQuery_VariablesAdapter.write(
                writer,
                this,
                customScalarAdapters
        )
    }

    data class Data(
        val ngpLeaderboard: NgpLeaderboard?,
    ) : Query.Data

    /**
     * __typename is kept because the field may resolve to another type; onNGPLeaderboard holds
     * data only when the inline fragment on NGPLeaderboard matched.
     */
    data class NgpLeaderboard(
        val __typename: String,
        val onNGPLeaderboard: OnNGPLeaderboard?,
    )

    data class OnNGPLeaderboard(
        val name: String,
        val playerCentricEntries: PlayerCentricEntries?,
    )

    /**
     * leaderboardEntries carries the fields selected by the leaderboardEntries fragment spread on
     * this connection.
     */
    data class PlayerCentricEntries(
        val __typename: String,
        val leaderboardEntries: LeaderboardEntries?,
    )

    companion object {
        /**
         * The text defines every fragment it spreads, because a GraphQL request must include each
         * fragment it uses; they nest from leaderboardEntries to pageInfo and leaderboardEntry,
         * and from leaderboardEntry to publicUser.
         */
        fun queryDocument(): String =
            "query LeaderboardPlayerCenteredEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
    }
}
