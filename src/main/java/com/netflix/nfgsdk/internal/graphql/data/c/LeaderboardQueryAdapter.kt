/*
 * Writes the variables of the backward leaderboard paging query as JSON fields: the required
 * leaderboardName, then last and before, both of which may be null. It writes names and values
 * only, so the caller must already have opened the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery as LeaderboardQuery
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object LeaderboardQueryAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: ResponseWriter,
    value: LeaderboardQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("last")
    // NullableIntAdapter writes JSON null for a null last rather than leaving the field out.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
  }
}
