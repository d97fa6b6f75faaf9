/*
 * Describes the SavePreferredLanguage GraphQL mutation for the Apollo runtime, which sends one
 * non-null language string. The mutation's result is polymorphic: the query asks for __typename
 * plus three inline fragments, one for success, one for an invalid language and one for a general
 * save error. The response adapter maps the reply into Data and the nested classes below. Callers
 * tell the outcomes apart by which fragment field is non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.SavePreferredLanguageResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SavePreferredLanguageVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NGPPlayerSavePreferredLanguageSelections as SavePreferredLanguageSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType

import p3.g_2

data class SavePreferredLanguageMutation(val preferredLanguage: String) : m0_2<SavePreferredLanguageMutation.Data> {
  override fun id(): String = "7f71dfb0-3b48-4004-ad04-9f71c1e198d8"

  override fun document(): String = documentText()

  override fun name(): String = "SavePreferredLanguage"

  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", MutationType.mutationDefinition)
      .d(SavePreferredLanguageSelections.selections)
      .c()

  override fun adapter(): a_2<Data> = b_2.d(SavePreferredLanguageResponseAdapter.DataAdapter)

  /**
   * Variable serialization is handed off to SavePreferredLanguageVariablesAdapter, and
   * withDefaultValues is not passed along.
   */
  override fun serializeVariables(writer: g_2, scalarTypeAdapters: z_2, withDefaultValues: Boolean) {
      SavePreferredLanguageVariablesAdapter.serializeVariables(writer, this, scalarTypeAdapters)
  }

  /**
   * Nullable, so a reply with no result object gives a Data whose field is null, and callers must
   * handle that case before looking at the fragments.
   */
  data class Data(val ngpPlayer_savePreferredLanguage: NgpPlayer_savePreferredLanguage?) : com.apollographql.apollo.api.Mutation.Data

  /**
   * __typename names the concrete result type. Only a fragment written for that type can be
   * filled, so with one of the three listed types at most its matching field is set and the other
   * two stay null.
   */
  data class NgpPlayer_savePreferredLanguage(
    val __typename: String,
    val onNGPPlayer_SavePreferredLanguageSuccess: OnNGPPlayer_SavePreferredLanguageSuccess?,
    val onNGPPlayer_PreferredLanguageInvalidError: OnNGPPlayer_PreferredLanguageInvalidError?,
    val onNGPPlayer_SavePreferredLanguageError: OnNGPPlayer_SavePreferredLanguageError?
  )

  /**
   * On success the server returns the stored language as a non-null string.
   */
  data class OnNGPPlayer_SavePreferredLanguageSuccess(val preferredLanguageForGame: String)

  /**
   * The invalid-language error is kept as its own type, separate from the general save error, even
   * though both carry only an optional description.
   */
  data class OnNGPPlayer_PreferredLanguageInvalidError(val description: String?)

  data class OnNGPPlayer_SavePreferredLanguageError(val description: String?)

  companion object {
    /**
     * The fragment types here must match the three On* classes above, because each fragment's
     * fields fill the class with the same name.
     */
    fun documentText(): String = "mutation SavePreferredLanguage(${'$'}preferredLanguage: String!) { ngpPlayer_savePreferredLanguage(preferredLanguage: ${'$'}preferredLanguage) { __typename ... on NGPPlayer_SavePreferredLanguageSuccess { preferredLanguageForGame } ... on NGPPlayer_PreferredLanguageInvalidError { description } ... on NGPPlayer_SavePreferredLanguageError { description } } }"
  }

}
