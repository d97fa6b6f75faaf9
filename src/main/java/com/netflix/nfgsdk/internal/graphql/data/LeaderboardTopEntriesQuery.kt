/*
 * Describes one GraphQL read of the first maxEntries entries of a named leaderboard, with no
 * cursor. The two constructor arguments become required query variables, which serializeVariables
 * passes to the variables adapter, while document() and id() supply the text and fixed identifier.
 * Replies are parsed by the response adapter, following the rootField() selections, into Data,
 * NgpLeaderboard, OnNGPLeaderboard, TopEntries and the shared LeaderboardEntries fragment.
 * Equality and hashing cover both arguments.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardTopEntriesQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardQuery_VariablesAdapter as LeaderboardTopEntriesQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardWithTopEntriesSelections as LeaderboardTopEntriesQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import p3.g_2

class LeaderboardTopEntriesQuery(
  leaderboardName: String,
  maxEntries: Int
) : s0_2<LeaderboardTopEntriesQuery.Data> {
  companion object {
    /**
     * Both variables are non-null here, and maxEntries feeds topEntries(first:). The fragments are
     * the same as in the more-entries query, so both replies share the LeaderboardEntries shape,
     * pageInfo included.
     */
    val QueryText: String = "query LeaderboardTopEntries(\$leaderboardName: ID!, \$maxEntries: Int!) "+
        "{ ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: \$maxEntries) { __typename ...leaderboardEntries } } } }  "+
        "fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  "+
        "fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  "+
        "fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  "+
        "fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }

  val leaderboardName: String

  val maxEntries: Int

  override fun name(): String = "LeaderboardTopEntries"

  override fun id(): String = "b82e0099-0de0-4dae-9893-070b28fb0a77"

  override fun document(): String = QueryText

  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: z_2,
    withDefaults: Boolean
  ) {
    LeaderboardTopEntriesQueryVariablesAdapter.write(writer, this, customScalarAdapters)
  }

  override fun adapter(): a_2<Data> = b_2.d(LeaderboardTopEntriesQueryResponseAdapter.Data)

  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", QueryType.type)
      .d(LeaderboardTopEntriesQuerySelections.root)
      .c()

  /**
   * Two instances are equal only when both leaderboardName and maxEntries match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardTopEntriesQuery) return false
    if (leaderboardName != other.leaderboardName) return false
    if (maxEntries != other.maxEntries) return false
    return true
  }

  /**
   * An Int hashes to its own value, so a name hash h with maxEntries = 10 gives 31 * h + 10.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + maxEntries.hashCode()
    return result
  }

  override fun toString(): String = "LeaderboardTopEntriesQuery(leaderboardName=" +
      "$leaderboardName, maxEntries=$maxEntries)"

  init {
    this.leaderboardName = leaderboardName
    this.maxEntries = maxEntries
  }

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * This is filled only when the returned type matches the NGPLeaderboard inline fragment, and
   * topEntries may still be null.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val topEntries: TopEntries?
  )

  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  /**
   * This wrapper is non-null once present, and the entry list and pageInfo sit inside
   * LeaderboardEntries.
   */
  data class TopEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries
  )
}
