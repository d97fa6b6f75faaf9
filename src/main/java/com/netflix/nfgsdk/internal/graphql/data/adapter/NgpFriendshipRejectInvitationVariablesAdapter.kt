package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.d.OperationAdapter

/** Writes `$input` of NgpFriendshipRejectInvitation. */
object NgpFriendshipRejectInvitationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NgpFriendshipRejectInvitationMutation,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    OperationAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
