/*
 * Describes the createAutoLoginToken GraphQL mutation for the Apollo runtime, carrying a single
 * TokenScope variable. The operation id, the document text and the name identify it, and rootField
 * ties in the generated selections. When the request is built, serializeVariables passes the whole
 * mutation to writeTokenScope. The response adapter parses the reply into Data, which holds the
 * one returned token string.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateAutoLoginTokenResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.TokenScopeWriter as CreateAutoLoginTokenVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CreateAutoLoginTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope

import p3.g_2

data class CreateAutoLoginTokenMutation(val tokenScope: TokenScope) : m0_2<CreateAutoLoginTokenMutation.Data> {
  override fun id(): String = "7be5271f-0c25-4f0d-b2ad-917f3e30559b"

  override fun document(): String = documentText()

  override fun name(): String = "createAutoLoginToken"

  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", MutationType.mutationDefinition)
      .d(CreateAutoLoginTokenSelections.root)
      .c()

  override fun adapter(): a_2<Data> = b_2.d(CreateAutoLoginTokenResponseAdapter.Data)

    /**
     * Only tokenScope is written, and withDefaultValues has no effect here because the writer call
     * does not receive it.
     */
    override fun serializeVariables(writer: g_2, scalarTypeAdapters: z_2, withDefaultValues: Boolean) {
        CreateAutoLoginTokenVariablesAdapter.writeTokenScope(writer, this, scalarTypeAdapters)
    }

  /**
   * The field is a bare scalar with no sub-selection, so the result is one non-null String rather
   * than a nested object.
   */
  data class Data(val createAutoLoginToken: String) : com.apollographql.apollo.api.Mutation.Data

  companion object {
    /**
     * ${'$'} produces a literal dollar sign, so Kotlin does not read $tokenScope as string
     * interpolation. The variable is declared non-null (TokenScope!).
     */
    fun documentText(): String = "mutation createAutoLoginToken(${'$'}tokenScope: TokenScope!) { createAutoLoginToken(scope: ${'$'}tokenScope) }"
  }

}
