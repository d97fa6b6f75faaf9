/*
 * Writes the one leaderboardName variable as a single named field into an object the caller has
 * already opened on the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery as LeaderboardNameOperation
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object LeaderboardNameVariablesAdapter {
  public fun serializeVariables(
    writer: ResponseWriter,
    `value`: LeaderboardNameOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("leaderboardName")
    // StringAdapter takes a non-null String, so this field is always written as a JSON string and
    // never as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }

}
