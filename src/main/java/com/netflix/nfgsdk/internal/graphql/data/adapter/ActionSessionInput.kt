/*
 * Writes an ActionSessionMutation's variables: it emits the single field name "input" and then
 * serializes input.input through InputObjectAdapter, wrapped by b_2.c, into the caller's writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.ActionSessionMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputObjectAdapter
import p3.g_2

/**
 * Writes the operation's variables as JSON.
 */
object ActionSessionInput {
  @JvmStatic
  fun writeInput(writer: g_2, input: ActionSessionMutation, customScalarAdapters: z_2) {
    writer.name("input")
    b_2.c(InputObjectAdapter).toJson(writer, customScalarAdapters, input.input)
  }

}
