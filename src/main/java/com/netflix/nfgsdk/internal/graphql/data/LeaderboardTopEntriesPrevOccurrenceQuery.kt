/*
 * Defines the LeaderboardTopEntriesPrevOccurrence query, which asks for a leaderboard's previous
 * occurrence and at most maxEntries of its top entries. The two constructor values are written as
 * the $leaderboardName and $maxEntries variables, and the response adapter turns a reply into
 * Data. The nested classes mirror the selection set down to TopEntries, where the shared
 * LeaderboardEntries fragment type holds the page info and entry list.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardTopEntriesPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.CollectorArgs as LeaderboardTopEntriesPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.e.StatefulSystemMetricsCollector as LeaderboardTopEntriesPrevOccurrenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import p3.g_2

/**
 * maxEntries is sent as the first argument of topEntries, so maxEntries = 10 asks for the first 10
 * entries of that occurrence.
 */
data class LeaderboardTopEntriesPrevOccurrenceQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : s0_2<LeaderboardTopEntriesPrevOccurrenceQuery.Data> {
  /**
   * The field may be null, so callers check it before reading the leaderboard.
   */
  data class Data(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * Only the inline fragment on NGPLeaderboard is selected, so onNGPLeaderboard is null whenever
   * __typename names another type.
   */
  data class NgpLeaderboard_previousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  data class OnNGPLeaderboard(
    val name: String,
    val topEntries: TopEntries?
  )

  data class TopEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries
  )

  override fun id(): String = "d0a424ad-37ba-40ab-83d7-e7721b21ff93"

  override fun name(): String = "LeaderboardTopEntriesPrevOccurrence"

  override fun document(): String = OPERATION_DOCUMENT

  // Root "data" field typed as the schema's query type, with this operation's selections.
  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", QueryType.type).d(LeaderboardTopEntriesPrevOccurrenceQuerySelections.getMetric()).c()

  override fun adapter(): a_2<Data> = b_2.d(LeaderboardTopEntriesPrevOccurrenceQuery_ResponseAdapter.Data, false)

  override fun serializeVariables(writer: g_2, customScalarAdapters: z_2, withUnknownFields: Boolean) {
    LeaderboardTopEntriesPrevOccurrenceQuery_VariablesAdapter.write(writer, this, customScalarAdapters)
  }

  /**
   * The document ends with a definition for every fragment it reaches, including pageInfo,
   * publicUser and leaderboardEntry, which are spread only through leaderboardEntries, because
   * GraphQL requires each spread fragment to be defined in the same document.
   */
  companion object {
    // GraphQL document sent for this operation.
    val OPERATION_DOCUMENT: String
      get() = "query LeaderboardTopEntriesPrevOccurrence(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
