/*
 * Describes the response shape of the ngpProfileSwitch field, which takes three arguments bound to
 * the operation variables gameplaySessionId, profileAccessPin and profileGuid. The result is one
 * of two types. NGPProfileSwitchSuccess yields the access token string, the profile id and the
 * authenticated user id. NGPProfileSwitchFailure yields a reason and a localizedString object with
 * its value. Small leaf lists compose into accountSelections and errorSelections, those into
 * switchResultSelections, and that into selections. Each list must be declared before the one that
 * uses it, because object properties initialize in textual order.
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
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind as LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NetlixAppState as NGPAccessToken
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesEnd as NGPProfile
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError as NGPProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.type.GameTermination as NGPProfileSwitchResult

// Compiled selections of the ngpProfileSwitch field.
object NGPProfileSwitchSelections {
  private val tokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("token", CompiledGraphQL.b(GraphQLString.Companion.type)).build()
  )

  private val profileIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", CompiledGraphQL.b(GraphQLID.Companion.type)).build()
  )

  /**
   * Same content as profileIdSelections but used under ngpAuthenticatedUser, so either can change
   * alone.
   */
  private val authenticatedUserIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", CompiledGraphQL.b(GraphQLID.Companion.type)).build()
  )

  /**
   * Despite its name, this list is the body of the NGPProfileSwitchSuccess fragment.
   * ngpAuthenticatedUser is the only field here whose type is not passed through
   * CompiledGraphQL.b.
   */
  private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("accessToken", CompiledGraphQL.b(NGPAccessToken.Companion.type)).selections(tokenSelections).build(),
    CompiledField.Builder("ngpProfile", CompiledGraphQL.b(NGPProfile.Companion.type)).selections(profileIdSelections).build(),
    CompiledField.Builder("ngpAuthenticatedUser", NGPAuthenticatedUser.Companion.type).selections(authenticatedUserIdSelections).build()
  )

  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("value", GraphQLString.Companion.type).build()
  )

  /**
   * reason has no sub-selections, so it is a leaf. localizedString is an object and needs
   * valueSelections to read its value.
   */
  private val errorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("reason", CompiledGraphQL.b(NGPProfileSwitchFailureReason.Companion.type)).build(),
    CompiledField.Builder("localizedString", LocalizedString.putMetric).selections(valueSelections).build()
  )

  /**
   * __typename decides the branch. A response typed NGPProfileSwitchFailure reads __typename,
   * reason and localizedString.value, and none of the token or id fields.
   */
  private val switchResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL.b(GraphQLString.Companion.type)).build(),
    CompiledFragment.Builder("NGPProfileSwitchSuccess", listOf("NGPProfileSwitchSuccess")).selections(accountSelections).build(),
    CompiledFragment.Builder("NGPProfileSwitchFailure", listOf("NGPProfileSwitchFailure")).selections(errorSelections).build()
  )

  /**
   * The argument built from Mutation.targetProfileGuidDefinition takes its value from the variable
   * named profileGuid, not targetProfileGuid, so the operation must supply it under that name.
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpProfileSwitch", NGPProfileSwitchResult.Companion.type).arguments(listOf(CompiledArgument.Builder(Mutation.gameplaySessionIdDefinition2).value(CompiledVariable("gameplaySessionId")).build(), CompiledArgument.Builder(Mutation.profileAccessPinDefinition).value(CompiledVariable("profileAccessPin")).build(), CompiledArgument.Builder(Mutation.targetProfileGuidDefinition).value(CompiledVariable("profileGuid")).build())).selections(switchResultSelections).build()
  )
}
