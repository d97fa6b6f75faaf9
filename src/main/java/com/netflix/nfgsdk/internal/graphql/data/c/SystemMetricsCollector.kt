/*
 * Writes the leaderboardName variable of the current-player-entry previous-occurrence query as one
 * string entry into a JSON object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery as PreviousOccurrenceOperation
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object SystemMetricsCollector {
    @JvmStatic
    fun write(
      writer: ResponseWriter,
      value: PreviousOccurrenceOperation,
      customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    }
}
