/*
 * Writes the userIds variable of the players-presence query as a JSON array of strings inside an
 * object that the caller opens and closes.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery as NgpPlayersQuery
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object UserIdsAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: ResponseWriter,
    value: NgpPlayersQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("userIds")
    // Ids are written in list order; an empty list produces an empty array.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.userIds)
  }
}
