/*
 * Describes a GraphQL mutation with no variables that asks the server to log out. It gets back
 * either a success carrying a message or a failure carrying a reason. document() returns the text
 * from the companion object, adapter() parses the response into Data, and rootField() gives the
 * selection tree rooted at the mutation type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLogoutResponseAdapter as NgpLogoutMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpLogoutMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as RootMutation
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

class NgpLogoutMutation : m0_2<NgpLogoutMutation.Data> {
  override fun document(): String =
      mutationText()

  override fun id(): String = "5d66034d-5907-439c-9533-a0a176ba40cf"

  override fun name(): String = "NgpLogout"

  override fun adapter(): Adapter<Data> =
      NgpLogoutMutationResponseAdapter.NgpLogoutAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", RootMutation.mutationDefinition)
      .selections(NgpLogoutMutationSelections.root)
      .build()

  override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The operation has no variables.
  }

  /**
   * Equality and hashing use only the class, since there are no variables that could distinguish
   * two instances.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val ngpLogout: NgpLogout?
  ) : com.apollographql.apollo.api.Mutation.Data

  /**
   * Each inline-fragment field is filled only when __typename names that type, so callers should
   * check both for null and fall back on __typename otherwise.
   */
  data class NgpLogout(
    val __typename: String,
    val onNGPLogoutSuccess: OnNGPLogoutSuccess?,
    val onNGPLogoutFailure: OnNGPLogoutFailure?
  )

  data class OnNGPLogoutSuccess(
    val __typename: String,
    val message: String
  )

  data class OnNGPLogoutFailure(
    val __typename: String,
    val reason: String
  )

  companion object {
    /**
     * __typename is selected both on ngpLogout and inside each inline fragment, so the type name
     * is read at two levels of the response.
     */
    fun mutationText(): String = "mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }"
  }
}
