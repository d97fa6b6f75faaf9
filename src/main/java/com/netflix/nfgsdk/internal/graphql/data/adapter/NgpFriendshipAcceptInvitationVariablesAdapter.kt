package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.d.UiLocaleAdapter

/** Writes `$input` of NgpFriendshipAcceptInvitation. */
object NgpFriendshipAcceptInvitationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: CpuFrequencyMetrics,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    UiLocaleAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
