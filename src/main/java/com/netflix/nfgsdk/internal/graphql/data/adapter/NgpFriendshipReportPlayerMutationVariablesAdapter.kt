/*
 * serializeVariables only forwards the writer, the mutation value and the custom scalar adapters
 * to Sysconf.write, so the output is whatever that call writes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation
import com.netflix.nfgsdk.internal.graphql.data.c.Sysconf

/** The name NgpFriendshipReportPlayerMutation calls its variables writer by: `c/Sysconf` writes its `input`. */
object NgpFriendshipReportPlayerMutationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NgpFriendshipReportPlayerMutation,
      customScalarAdapters: CustomScalarAdapters) {
    Sysconf.write(writer, value, customScalarAdapters)
  }
}
