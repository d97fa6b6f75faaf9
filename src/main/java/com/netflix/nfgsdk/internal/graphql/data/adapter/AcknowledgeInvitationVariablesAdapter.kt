/*
 * Writes the variables of AcknowledgeInvitationMutation, whose only variable is input, by passing
 * value.input through an adapter chain built around InputTypeAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation as InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InitializationRestartAdapter as InputTypeAdapter
import p3.g_2

object AcknowledgeInvitationVariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    `value`: InputOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // "input" is the only variable, and its name must be written before its value.
    writer.name("input")
    Adapters.a(Adapters.d(InputTypeAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.input)
  }
}
