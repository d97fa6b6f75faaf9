/*
 * Describes the response shape of ngpPlayer_savePreferredLanguage, whose one argument is bound to
 * the preferredLanguage variable. The result carries __typename and one of three inline fragments.
 * The success fragment returns preferredLanguageForGame, and the two error types each return
 * description. Each fragment owns its own selection list, so changing one branch's shape leaves
 * the others untouched. Leaf lists are declared before saveLanguageSelections, which is declared
 * before selections, matching Kotlin's top-to-bottom object initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.s_2 as CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentProfileGetError as NGPPlayerSavePreferredLanguageResult

// Compiled selections of the ngpPlayer_savePreferredLanguage field.
object NGPPlayerSavePreferredLanguageSelections {
  private val preferredLanguageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("preferredLanguageForGame", CompiledGraphQL.b(GraphQLString.Companion.type)).build()
  )

  /**
   * Same content as saveErrorSelections but a separate list, so editing one does not alter the
   * other.
   */
  private val invalidLanguageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.Companion.type).build()
  )

  private val saveErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.Companion.type).build()
  )

  /**
   * Each fragment applies only when the response __typename is in its possible-types list, which
   * here holds a single name per fragment. A NGPPlayer_PreferredLanguageInvalidError response
   * therefore reads only __typename and description.
   */
  private val saveLanguageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL.b(GraphQLString.Companion.type)).build(),
    CompiledFragment.Builder("NGPPlayer_SavePreferredLanguageSuccess", listOf("NGPPlayer_SavePreferredLanguageSuccess")).selections(preferredLanguageSelections).build(),
    CompiledFragment.Builder("NGPPlayer_PreferredLanguageInvalidError", listOf("NGPPlayer_PreferredLanguageInvalidError")).selections(invalidLanguageSelections).build(),
    CompiledFragment.Builder("NGPPlayer_SavePreferredLanguageError", listOf("NGPPlayer_SavePreferredLanguageError")).selections(saveErrorSelections).build()
  )

  /**
   * The preferredLanguage variable supplies the argument defined by
   * Mutation.preferredLanguageDefinition. The field's type comes from getMetric() on the result
   * type rather than from a companion type property as in the other selection objects.
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayer_savePreferredLanguage", NGPPlayerSavePreferredLanguageResult.getMetric()).arguments(listOf(CompiledArgument.Builder(Mutation.preferredLanguageDefinition).value(CompiledVariable("preferredLanguage")).build())).selections(saveLanguageSelections).build()
  )
}
