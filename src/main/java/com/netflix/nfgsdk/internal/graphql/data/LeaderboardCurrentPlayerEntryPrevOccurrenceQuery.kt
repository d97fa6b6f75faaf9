/*
 * Builds an Apollo GraphQL query that fetches the current player's entry on the previous
 * occurrence of a leaderboard named by leaderboardName. The nested data classes mirror the
 * response shape: Data holds a nullable previous occurrence, which holds the NGPLeaderboard
 * branch, which holds the player's entry with the shared leaderboardEntry fragment. Variables are
 * written by an aliased variables adapter, and the response is parsed by
 * PreviousOccurrenceDataAdapter. rootField's compiled selections and the text in queryText must
 * describe the same fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PreviousOccurrenceOperationAdapter as LeaderboardCurrentPlayerEntryPrevOccurrenceQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.SystemMetricsCollector as LeaderboardCurrentPlayerEntryPrevOccurrenceQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardSelections as LeaderboardCurrentPlayerEntryPrevOccurrenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import serialization.ResponseWriter

data class LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(
  val leaderboardName: String
) : Query<LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data> {
  data class Data(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
  ) : Query.Data

  /**
   * __typename is always selected so the inline fragment can be resolved; onNGPLeaderboard is set
   * only when that type is NGPLeaderboard.
   */
  data class NgpLeaderboard_previousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  data class OnNGPLeaderboard(
    val name: String,
    val currentPlayerEntry: CurrentPlayerEntry?
  )

  /**
   * leaderboardEntry holds the fields selected by the leaderboardEntry fragment (position, rank,
   * statValueAsInt, player).
   */
  data class CurrentPlayerEntry(
    val __typename: String,
    val leaderboardEntry: LeaderboardEntry?
  )

  /**
   * Fixed operation id that Apollo uses to identify this operation apart from its text.
   */
  override fun id(): String = "d068fab0-b2d3-43cc-8d78-37ed5c7d5096"

  override fun name(): String = "LeaderboardCurrentPlayerEntryPrevOccurrence"

  override fun document(): String = queryText()

  override fun serializeVariables(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    withUndefinedValues: Boolean
  ) {
    // Writes leaderboardName as $leaderboardName, which the query declares as a non-null ID.
    LeaderboardCurrentPlayerEntryPrevOccurrenceQueryVariablesAdapter.write(writer, this,
        customScalarAdapters)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
      .selections(LeaderboardCurrentPlayerEntryPrevOccurrenceQuerySelections.selections).build()

  /**
   * obj() wraps the data adapter so the response is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      LeaderboardCurrentPlayerEntryPrevOccurrenceQueryResponseAdapter.PreviousOccurrenceDataAdapter.obj()

  companion object {
    // Both fragment definitions follow the operation because leaderboardEntry spreads publicUser,
    // and the server needs every referenced fragment in the same document.
    fun queryText(): String =
        "query LeaderboardCurrentPlayerEntryPrevOccurrence(\$leaderboardName: ID!) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }"
  }
}
