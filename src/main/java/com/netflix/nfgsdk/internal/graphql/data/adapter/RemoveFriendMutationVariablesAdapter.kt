/*
 * Writes the single variable of RemoveFriendMutation into an object the caller has opened. obj()
 * makes input a nested JSON object, with braces around whatever
 * NGPFriendship_RemoveFriendInputAdapter writes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPFriendship_RemoveFriendInputAdapter

/** Writes `$input` of NgpFriendshipRemoveFriend. */
object RemoveFriendMutationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: RemoveFriendMutation,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    NGPFriendship_RemoveFriendInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
