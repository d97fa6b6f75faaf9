/*
 * Writes the leaderboardName field of a LeaderboardOperation into a g_2 writer, emitting the name
 * first and then the value through b_2.a; it reads nothing and keeps no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery as LeaderboardOperation

import p3.g_2

/**
 * Object for writing the leaderboard name into a writer.
 */
object LeaderboardMetricsWriter {
   @JvmStatic
   fun writeMetric(writer : g_2, metrics : LeaderboardOperation, customScalarAdapters : z_2) {
      writer.name("leaderboardName")
      b_2.a.toJson(writer, customScalarAdapters, metrics.leaderboardName);
   }
}
