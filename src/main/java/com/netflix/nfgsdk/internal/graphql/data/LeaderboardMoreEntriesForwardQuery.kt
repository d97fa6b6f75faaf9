/*
 * Describes one GraphQL read of further entries from a named leaderboard, taking a page size and a
 * cursor to start after. The three constructor arguments become the query variables, which
 * serializeVariables passes to the variables adapter, while document() and id() supply the text
 * and fixed identifier to send. Replies are parsed by the response adapter, following the
 * selections from rootField(), into Data, then NgpLeaderboard, OnNGPLeaderboard, MoreEntries and
 * the shared LeaderboardEntries fragment. Instances with equal arguments are equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesForwardQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardQueryVariablesAdapter as LeaderboardMoreEntriesForwardQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardWithMoreEntriesSelections as LeaderboardMoreEntriesForwardQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import p3.g_2

class LeaderboardMoreEntriesForwardQuery(
  leaderboardName: String,
  first: Int?,
  after: String?
) : s0_2<LeaderboardMoreEntriesForwardQuery.Data> {
  companion object {
    /**
     * Only $leaderboardName is required, while $first and $after may be null, matching the
     * nullable fields. The trailing fragments return pageInfo (hasNextPage, startCursor,
     * endCursor) and each entry's position, rank, statValueAsInt and player handle.
     */
    val QueryText: String = "query LeaderboardMoreEntriesForward(\$leaderboardName: ID!, \$first: Int, \$after: String) "+
        "{ ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: \$first, after: \$after) { __typename ...leaderboardEntries } } } }  "+
        "fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  "+
        "fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  "+
        "fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  "+
        "fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }

  val leaderboardName: String

  val first: Int?

  val after: String?

  override fun name(): String = "LeaderboardMoreEntriesForward"

  /**
   * This identifier is fixed for the operation, so every instance returns it whatever its
   * arguments.
   */
  override fun id(): String = "2c28166c-772b-4911-97ff-fb851ec12894"

  override fun document(): String = QueryText

  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: z_2,
    withDefaults: Boolean
  ) {
    LeaderboardMoreEntriesForwardQueryVariablesAdapter.write(writer, this, customScalarAdapters)
  }

  override fun adapter(): a_2<Data> = b_2.d(LeaderboardMoreEntriesForwardQueryResponseAdapter.Data)

  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", QueryType.type)
      .d(LeaderboardMoreEntriesForwardQuerySelections.root)
      .c()

  /**
   * All three arguments are compared, and a null first or after equals only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesForwardQuery) return false
    if (leaderboardName != other.leaderboardName) return false
    if (first != other.first) return false
    if (after != other.after) return false
    return true
  }

  /**
   * A null adds 0. For a leaderboardName hash h with first = null and after = null, the result is
   * 31 * (31 * h + 0) + 0 = 961 * h.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + (first?.hashCode() ?: 0)
    result = 31 * result + (after?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "LeaderboardMoreEntriesForwardQuery(leaderboardName=" +
      "$leaderboardName, first=$first, after=$after)"

  init {
    this.leaderboardName = leaderboardName
    this.first = first
    this.after = after
  }

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * This is set only when the returned leaderboard matches the inline fragment on NGPLeaderboard,
   * and moreEntries may still be null.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?
  )

  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  /**
   * This wrapper is non-null once present, and the entries and paging info live inside
   * LeaderboardEntries.
   */
  data class MoreEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries
  )
}
