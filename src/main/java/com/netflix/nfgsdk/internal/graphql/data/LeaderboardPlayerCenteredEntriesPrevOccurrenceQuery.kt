/*
 * Runs a GraphQL query for the previous occurrence of a named leaderboard and its player-centric
 * entries, capped at maxEntries. The class holds the two query variables and supplies the query
 * text, operation name and id. Reading the response goes to the imported DataAdapter, and writing
 * the variables goes to the variables adapter. Parsed results nest from Data through
 * NgpLeaderboard_previousOccurrence, OnNGPLeaderboard and PlayerCentricEntries. At the bottom is
 * the leaderboardEntries fragment data, which holds page info and entry edges.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPreviousOccurrenceQuery_ResponseAdapter as LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardInput as LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardPreviousOccurrenceSelections as LeaderboardPlayerCenteredEntriesPrevOccurrenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryRoot
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * leaderboardName fills the $leaderboardName ID! variable and maxEntries fills $maxEntries Int!.
 * Both are non-null in the query text, so every instance must supply both. Equality and hashing of
 * this data class depend only on these two values.
 */
data class LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(
    val leaderboardName: String,
    val maxEntries: Int,
) : s0_2<LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.Data> {
    companion object {
        /**
         * The text is the operation followed by the four fragments it uses. leaderboardEntries
         * spreads pageInfo and leaderboardEntry, and leaderboardEntry spreads publicUser, so
         * dropping any definition leaves a spread with nothing to resolve. "${'$'}" puts a literal
         * dollar sign in the string, which keeps Kotlin from reading $leaderboardName as a string
         * template. The two leading spaces on each fragment part keep it apart from the closing
         * brace before it.
         */
        fun operationDocument(): String = "query LeaderboardPlayerCenteredEntriesPrevOccurrence(" +
        	"${'$'}leaderboardName: ID!, " +
        	"${'$'}maxEntries: Int!" +
        	") { " +
        	"ngpLeaderboard_previousOccurrence(leaderboardName: ${'$'}leaderboardName) { " +
        	"__typename " +
        	"... on NGPLeaderboard { " +
        	"name " +
        	"playerCentricEntries(maxEntries: ${'$'}maxEntries) { " +
        	"__typename " +
        	"...leaderboardEntries " +
        	"} " +
        	"} " +
        	"} " +
        	"}" +
        	"  fragment pageInfo on PageInfo { " +
        	"hasNextPage " +
        	"hasPreviousPage " +
        	"startCursor " +
        	"endCursor " +
        	"}" +
        	"  fragment publicUser on NGPPlayer { " +
        	"id " +
        	"publicIdentity { " +
        	"__typename " +
        	"handle { " +
        	"fullHandle " +
        	"} " +
        	"} " +
        	"}" +
        	"  fragment leaderboardEntry on NGPLeaderboard_Entry { " +
        	"position " +
        	"rank " +
        	"statValueAsInt " +
        	"player { " +
        	"__typename " +
        	"...publicUser " +
        	"} " +
        	"}" +
        	"  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { " +
        	"pageInfo { " +
        	"__typename " +
        	"...pageInfo " +
        	"} " +
        	"edges { " +
        	"node { " +
        	"__typename " +
        	"...leaderboardEntry " +
        	"} " +
        	"} " +
        	"}"
    }

    /**
     * Returns a fixed identifier that does not depend on the variable values.
     */
    override fun id(): String = "cf7add7d-4045-43cf-9fc9-0a1a5d37b9bc"

    override fun document(): String = operationDocument()

    override fun name(): String = "LeaderboardPlayerCenteredEntriesPrevOccurrence"

    /**
     * The fields of Data must match what the imported DataAdapter reads, or parsing will not line
     * up.
     */
    override fun adapter(): a_2<Data> = b_2.d(LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery_ResponseAdapter.DataAdapter, false)

    /**
     * The root field is named "data" and typed by the query root type, and its selections come
     * from the imported selections object. Those selections must describe the same fields as
     * operationDocument.
     */
    override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", QueryRoot.type).d(LeaderboardPlayerCenteredEntriesPrevOccurrenceQuerySelections.fields()).c()

    override fun serializeVariables(writer: ResponseWriter, scalarTypeAdapters: z_2, withDefaults: Boolean) = LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery_VariablesAdapter.write(writer, this, scalarTypeAdapters)

    /**
     * This is nullable, so a response with no previous occurrence yields Data with null here
     * rather than an error from this class.
     */
    data class Data(
        val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?,
    ) : com.apollographql.apollo.api.Query.Data

    /**
     * __typename holds the concrete type. onNGPLeaderboard corresponds to the "... on
     * NGPLeaderboard" inline fragment and is nullable for any other type.
     */
    data class NgpLeaderboard_previousOccurrence(
        val __typename: String,
        val onNGPLeaderboard: OnNGPLeaderboard?,
    )

    data class OnNGPLeaderboard(
        val name: String,
        val playerCentricEntries: PlayerCentricEntries?,
    )

    /**
     * leaderboardEntries holds the spread of the leaderboardEntries fragment, which covers
     * pageInfo and edges of entry nodes.
     */
    data class PlayerCentricEntries(
        val __typename: String,
        val leaderboardEntries: LeaderboardEntries?,
    )
}
