/*
 * Defines a GraphQL mutation with no variables that resets a preferred language on the server. It
 * supplies the document, a response adapter that produces Data and the compiled root selections;
 * serializeVariables writes nothing because the document declares no variables. The response field
 * is nullable. When it is present, its __typename tells whether the success branch applies,
 * carrying preferredLanguageForGame, or the error branch, carrying a description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ResetLanguageAdapter as ResetPreferredLanguageResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ResetPreferredLanguageSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.apollographql.apollo.api.json.JsonWriter

class ResetPreferredLanguageMutation : Mutation<ResetPreferredLanguageMutation.Data> {
  override fun id(): String = "0a0d2b7a-3b96-4a47-8135-1f1782496ad2"

  override fun name(): String = "ResetPreferredLanguage"

  override fun document(): String = documentText

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // not used
  }

  override fun adapter(): Adapter<Data> = ResetPreferredLanguageResponseAdapter.ResetPreferredLanguageAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      MutationType.mutationDefinition).selections(ResetPreferredLanguageSelections.root).build()

  /**
   * The mutation holds no state, so all instances are equal and share one hash taken from the
   * class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class ==
      ResetPreferredLanguageMutation::class

  override fun hashCode(): Int = ResetPreferredLanguageMutation::class.hashCode()

  data class Data(
    val ngpPlayer_resetPreferredLanguage: NgpPlayer_resetPreferredLanguage?
  ) : Mutation.Data

  data class NgpPlayer_resetPreferredLanguage(
    val __typename: String,
    val onNGPPlayer_ResetPreferredLanguageSuccess: OnNGPPlayer_ResetPreferredLanguageSuccess?,
    val onNGPPlayer_ResetPreferredLanguageError: OnNGPPlayer_ResetPreferredLanguageError?
  )

  /**
   * preferredLanguageForGame is non-null here, unlike the error's description, so a parsed success
   * result always carries a language value.
   */
  data class OnNGPPlayer_ResetPreferredLanguageSuccess(
    val preferredLanguageForGame: String
  )

  data class OnNGPPlayer_ResetPreferredLanguageError(
    val description: String?
  )

  companion object {
    // GraphQL document sent for this operation
    val documentText: String
      get() = "mutation ResetPreferredLanguage { ngpPlayer_resetPreferredLanguage { __typename ... on NGPPlayer_ResetPreferredLanguageSuccess { preferredLanguageForGame } ... on NGPPlayer_ResetPreferredLanguageError { description } } }"
  }
}
