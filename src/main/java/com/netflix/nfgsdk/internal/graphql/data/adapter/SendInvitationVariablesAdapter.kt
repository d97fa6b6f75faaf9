package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.d.EventSender

/** Writes `$input` of NgpFriendshipSendInvitation. */
object SendInvitationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: CpuFrequencyMetricsCollector,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    EventSender.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
