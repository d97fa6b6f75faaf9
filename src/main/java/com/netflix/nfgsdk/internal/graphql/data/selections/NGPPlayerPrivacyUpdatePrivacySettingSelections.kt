/*
 * Describes the response shape the Apollo runtime expects from
 * ngpPlayerPrivacy_updatePrivacySetting. Its single argument takes the operation variable named
 * input. The result is resolved by __typename: a success object contributes setting, and an error
 * object contributes description. The leaf lists feed privacyResultSelections, which feeds
 * selections. Because object properties initialize top to bottom, each list must stay declared
 * above the list that uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.s_2 as CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.InGameEventBase as NGPPlayerPrivacyUpdatePrivacySettingResult

// Compiled selections of the ngpPlayerPrivacy_updatePrivacySetting field.
object NGPPlayerPrivacyUpdatePrivacySettingSelections {
  private val settingSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("setting", CompiledGraphQL.b(GraphQLID.Companion.type)).build()
  )

  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.Companion.type).build()
  )

  /**
   * __typename is selected alongside the fragments so the parser can tell which inline fragment
   * applies. A typename matching neither listed type leaves only __typename selected.
   */
  private val privacyResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL.b(GraphQLString.Companion.type)).build(),
    CompiledFragment.Builder("NGPPlayerPrivacy_UpdatePrivacySettingSuccess", listOf("NGPPlayerPrivacy_UpdatePrivacySettingSuccess")).selections(settingSelections).build(),
    CompiledFragment.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError", listOf("NGPPlayerPrivacy_UpdatePrivacySettingError")).selections(descriptionSelections).build()
  )

  /**
   * The CompiledVariable named input is resolved from the operation's variables, so this name must
   * match a variable the operation supplies. For example, if input holds an object, that object
   * becomes the argument defined by Mutation.inputDefinition.
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayerPrivacy_updatePrivacySetting", CompiledGraphQL.b(NGPPlayerPrivacyUpdatePrivacySettingResult.CompositeMetrics)).arguments(listOf(CompiledArgument.Builder(Mutation.inputDefinition).value(CompiledVariable("input")).build())).selections(privacyResultSelections).build()
  )
}
