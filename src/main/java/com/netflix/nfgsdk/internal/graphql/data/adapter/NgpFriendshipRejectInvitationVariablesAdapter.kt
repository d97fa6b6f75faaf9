/*
 * serializeVariables adds nothing of its own: it passes the writer, the mutation and the scalar
 * adapters straight to InputOperation_VariablesAdapter.write, so any change to the written
 * variables belongs there.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation

/** The name NgpFriendshipRejectInvitationMutation calls its variables writer by: `InputOperation_VariablesAdapter` writes its `input`. */
object NgpFriendshipRejectInvitationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NgpFriendshipRejectInvitationMutation,
      customScalarAdapters: CustomScalarAdapters) {
    InputOperation_VariablesAdapter.write(writer, value, customScalarAdapters)
  }
}
