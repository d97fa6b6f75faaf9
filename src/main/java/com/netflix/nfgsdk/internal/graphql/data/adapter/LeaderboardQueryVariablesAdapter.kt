/*
 * Serializes the leaderboard query's variables as three name/value pairs. The caller must already
 * have opened the enclosing JSON object, because this method never writes the braces itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery as LeaderboardQuery
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * Writes the variables of the leaderboard query.
 */
public object LeaderboardQueryVariablesAdapter {
  @JvmStatic
  public fun write(
    writer: ResponseWriter,
    `value`: LeaderboardQuery,
    customScalarAdapters: CustomScalarAdapters
  ): Unit {
    // leaderboardName is written with the non-null StringAdapter. The first and after values use
    // nullable adapters, so a missing page size or cursor is written as an explicit JSON null and
    // the key is kept.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("first")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
  }
}
