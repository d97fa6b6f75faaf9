/*
 * Defines the query that fetches the current player's entry on the leaderboard named by
 * leaderboardName. serializeVariables passes the name to the aliased metrics writer, and adapter()
 * reads the reply into nested data classes. Data holds an optional NgpLeaderboard, whose
 * OnNGPLeaderboard part carries the leaderboard name and an optional CurrentPlayerEntry wrapping a
 * LeaderboardEntry fragment. Every level of the result is nullable, so callers walk it with safe
 * calls.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMetricsWriter as LeaderboardCurrentPlayerEntryQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerEntrySelections as LeaderboardCurrentPlayerEntryQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import p3.ResponseWriter

/**
 * Get the current player's entry of a leaderboard
 */
class LeaderboardCurrentPlayerEntryQuery(
  val leaderboardName: String
) : Query<LeaderboardCurrentPlayerEntryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * writeMetric on the aliased adapter receives this query and reads leaderboardName from it to
   * write the variable.
   */
  override fun serializeVariables(writer: ResponseWriter, customScalarTypeAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) = LeaderboardCurrentPlayerEntryQuery_VariablesAdapter.writeMetric(writer, this,
      customScalarTypeAdapters)

  /**
   * The NgpLeaderboard member of the response adapter, wrapped by obj(), produces Data for the
   * whole reply.
   */
  override fun adapter(): Adapter<Data> = LeaderboardCurrentPlayerEntryQuery_ResponseAdapter.NgpLeaderboard.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
      .selections(LeaderboardCurrentPlayerEntryQuerySelections.root).build()

  override fun toString(): String = "LeaderboardCurrentPlayerEntryQuery(leaderboardName=$leaderboardName)"

  /**
   * Only leaderboardName takes part in hashing and equality, so two queries for the same name are
   * equal.
   */
  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardCurrentPlayerEntryQuery) return false
    if (leaderboardName != other.leaderboardName) return false
    return true
  }

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  data class NgpLeaderboard(
    val typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  ) {
    /**
     * Overrides the generated toString only to print the field as __typename, its GraphQL name;
     * equals and hashCode stay generated.
     */
    override fun toString(): String =
        "NgpLeaderboard(__typename=$typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  data class OnNGPLeaderboard(
    val name: String,
    val currentPlayerEntry: CurrentPlayerEntry?
  )

  data class CurrentPlayerEntry(
    val typename: String,
    val leaderboardEntry: LeaderboardEntry?
  ) {
    override fun toString(): String =
        "CurrentPlayerEntry(__typename=$typename, leaderboardEntry=$leaderboardEntry)"
  }

  companion object {
    const val OPERATION_ID: String =
        "d760c83b-08f3-49bb-be0e-631a207a23ee"

    /**
     * The operation is followed by the publicUser and leaderboardEntry fragment definitions,
     * because the operation spreads leaderboardEntry, which in turn spreads publicUser, and every
     * spread fragment must be defined in the same document.
     */
    val QUERY_DOCUMENT: String
      get() = "query LeaderboardCurrentPlayerEntry(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }"

    const val OPERATION_NAME: String = "LeaderboardCurrentPlayerEntry"
  }
}
