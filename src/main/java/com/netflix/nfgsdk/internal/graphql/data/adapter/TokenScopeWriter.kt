/*
 * Writes the tokenScope field of a TokenScopeOperation into a g_2 writer, emitting the field name
 * first and then passing metrics.tokenScope to TokenScopeAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation as TokenScopeOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.TokenScopeAdapter

import p3.g_2

/**
 * Object used for writing the tokenScope field.
 */
object TokenScopeWriter {
   @JvmStatic
   fun writeTokenScope(writer: g_2, metrics : TokenScopeOperation, customScalarAdapters: z_2) {
      writer.name("tokenScope")
      TokenScopeAdapter.toJson(writer, customScalarAdapters, metrics.tokenScope)
   }
}
