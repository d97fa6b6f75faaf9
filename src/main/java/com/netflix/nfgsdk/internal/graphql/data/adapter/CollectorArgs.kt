/*
 * Writes the leaderboardName and maxEntries variables of the top-entries leaderboard query to a
 * JSON writer, each as a field name followed by its value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery as LeaderboardTopEntriesOperation
import p3.g_2

object CollectorArgs {
  /**
   * Opens no object itself, so both pairs land in whichever object the writer currently has open.
   */
  @JvmStatic
  fun write(
    writer: g_2,
    operation: LeaderboardTopEntriesOperation,
    scalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("leaderboardName")
    Adapters.a.toJson(writer,
        scalarAdapters, operation.leaderboardName)
    writer.name("maxEntries")
    Adapters.b.toJson(writer,
        scalarAdapters, operation.maxEntries)
  }
}
