/*
 * Writes the leaderboard info query's leaderboardName as one string entry into a JSON object the
 * caller has already opened; no other field is written.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery as LeaderboardOperation
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object SystemMetricsLogger {
    @JvmStatic
    fun write(writer: ResponseWriter, value: LeaderboardOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    }
}
