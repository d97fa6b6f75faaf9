/*
 * Serializes the remove-block mutation's variables by writing mutation.input under the "input" key
 * through RemovePlayerBlockInputAdapter wrapped in obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyRemoveBlockMutation as RemovePlayerBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialPlayerRowPresentedAdapter as RemovePlayerBlockInputAdapter

object RemovePlayerBlockMutationVariablesAdapter {
  @JvmStatic
  public fun write(writer: JsonWriter, mutation: RemovePlayerBlockMutation, customScalarAdapters: CustomScalarAdapters) {
    // Emits only the name and its value, so the caller must already have opened the variables
    // object.
    writer.name("input")
    RemovePlayerBlockInputAdapter.obj().toJson(writer, customScalarAdapters, mutation.input)
  }
}
