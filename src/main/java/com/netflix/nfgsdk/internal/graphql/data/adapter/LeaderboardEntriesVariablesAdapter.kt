/*
 * Writes the three variables of the backward leaderboard-entries query, leaderboardName, last and
 * before, as name and value pairs into the writer's currently open object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery as LeaderboardEntriesOperation
import p3.g_2

object LeaderboardEntriesVariablesAdapter {
  /**
   * Takes each value straight from the operation's properties with no checks, so whatever a
   * property holds is passed unchanged to its adapter.
   */
  @JvmStatic
  fun write(
    writer: g_2,
    operation: LeaderboardEntriesOperation,
    scalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("leaderboardName")
    Adapters.a.toJson(writer,
        scalarAdapters, operation.leaderboardName)
    writer.name("last")
    Adapters.k.toJson(writer,
        scalarAdapters, operation.last)
    writer.name("before")
    Adapters.i.toJson(writer,
        scalarAdapters, operation.before)
  }
}
