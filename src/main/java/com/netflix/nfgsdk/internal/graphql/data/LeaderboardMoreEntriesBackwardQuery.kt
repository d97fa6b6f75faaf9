/*
 * Describes a GraphQL query that fetches entries of a named leaderboard backward, taking entries
 * before a cursor. The data class holds the three variables, which serializeVariables hands to
 * Utilities to write. document() supplies the operation text, and adapter() wraps
 * NgpLeaderboardAdapter so the response fills the nested Data, NgpLeaderboard, OnNGPLeaderboard
 * and MoreEntries classes. rootField() builds the root "data" field from Query.type and
 * QueryRoot.root.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardAdapters as LeaderboardMoreEntriesBackward
import com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardQueryAdapter as Utilities
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardSelections as QueryRoot
import com.netflix.nfgsdk.internal.graphql.data.type.Query

import serialization.ResponseWriter

/**
 * leaderboardName fills the required ID! variable. last and before may be null, matching the
 * nullable Int and String variables in the document, and before takes a cursor such as startCursor
 * from a previous pageInfo.
 */
data class LeaderboardMoreEntriesBackwardQuery(val leaderboardName: String, val last: Int?, val before: String?) : s0_2<LeaderboardMoreEntriesBackwardQuery.Data>
{


  override fun id(): String = "b69d203a-12c4-4e61-82dd-b60f0e7d7976"

  override fun name(): String = "LeaderboardMoreEntriesBackward"

  override fun document(): String = Companion.document()

  override fun adapter(): a_2<Data> = b_2.d(LeaderboardMoreEntriesBackward.NgpLeaderboardAdapter)

  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", Query.type).d(QueryRoot.root).c()

  override fun serializeVariables(writer: ResponseWriter, adapters: z_2, withDefaults: Boolean) {
    // The query itself is passed, so Utilities reads the variables from its fields; withDefaults
    // is not forwarded.
    Utilities.serializeVariables(writer,this,adapters)
  }


  data class Data(val ngpLeaderboard: NgpLeaderboard?) : com.apollographql.apollo.api.Query.Data




  /**
   * onNGPLeaderboard mirrors the inline fragment on NGPLeaderboard, so it holds data only when
   * __typename names that type and is null otherwise.
   */
  data class NgpLeaderboard(val __typename: String,val onNGPLeaderboard: OnNGPLeaderboard?)

  data class OnNGPLeaderboard(val name: String, val moreEntries: MoreEntries?)

  /**
   * leaderboardEntries carries the fragment's pageInfo cursors and edges, and its startCursor can
   * feed before in the next backward request.
   */
  data class MoreEntries(val __typename: String,val leaderboardEntries: LeaderboardEntries)

  companion object {
    // GraphQL operation text sent for this query
    fun document(): String = "query LeaderboardMoreEntriesBackward(\$leaderboardName: ID!, \$last: Int, \$before: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: \$last, before: \$before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }

}
