package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation
import com.netflix.nfgsdk.internal.graphql.data.type.d.DiscreteEventTracked as SubmitGameModerationInputAdapter

/** Writes the variables of NgpFriendshipReportPlayer: the SubmitGameModerationInput object. */
object NgpFriendshipReportPlayerMutationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NgpFriendshipReportPlayerMutation,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    SubmitGameModerationInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
