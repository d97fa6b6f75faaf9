/*
 * Writes the top-entries query variables as two keys in fixed order, leaderboardName then
 * maxEntries. Both use non-null adapters, so both keys are always written and neither value is
 * ever JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery as LeaderboardQuery

object LeaderboardQuery_VariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: LeaderboardQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}
