/*
 * Writes the single ssoToken variable of the SSO-token renewal mutation as a name and value pair
 * into the writer's currently open object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation as SsoTokenOperation
import p3.g_2

object SsoTokenInput {
  @JvmStatic
  fun write(
    writer: g_2,
    operation: SsoTokenOperation,
    scalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("ssoToken")
    Adapters.a.toJson(writer,
        scalarAdapters, operation.ssoToken)
  }
}
