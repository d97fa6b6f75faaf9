/*
 * Writes the three variables as name/value pairs into a writer the caller has already opened as an
 * object, since nothing here begins or ends one.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery

/** Writes the variables of LeaderboardMoreEntriesForwardPrevOccurrence: leaderboardName, first and after. */
object LeaderboardMoreEntriesForwardPrevOccurrenceQueryVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: LeaderboardMoreEntriesForwardPrevOccurrenceQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    // first and after go through the nullable adapters, so a null still writes its name followed
    // by a JSON null rather than being left out; leaderboardName must be non-null.
    writer.name("first")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
  }
}
