/*
 * Compiled selections for the oAuth2Login mutation field. It sends an authorization code, a fixed
 * grant type and a state value, and reads back the logged-in account. The outcome fields apply
 * through a fragment on OAuth2LoginOutcome, and the account's fields come from a shared fragment.
 * The lists nest from the inside out, and only the root list is exposed.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.ProfileFragment as AccountSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.EditProfile
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema

/**
 * Compiled selection set of the oAuth2Login field.
 */
object OAuth2LoginSelections {
  /**
   * Used for account: __typename, then the shared account fragment's fields, applied only to the
   * Account type.
   */
  private val __Account_Account = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    ).selections(AccountSelections.fields).build()
  )

  /**
   * account is non-null, so an outcome without an account does not match this selection.
   */
  private val __account = listOf(
    CompiledField.Builder(
      name = "account",
      type = Account.type.notNull()
    ).selections(__Account_Account).build()
  )

  /**
   * The outcome's fields are read only when __typename is OAuth2LoginOutcome.
   */
  private val __OAuth2LoginOutcome_OAuth2LoginOutcome = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OAuth2LoginOutcome",
      possibleTypes = listOf("OAuth2LoginOutcome")
    ).selections(__account).build()
  )

  /**
   * Only authorizationCode and state come from variables. grantType is the literal
   * AUTHORIZATION_CODE, so every request built from this selection sends that same grant type. The
   * root type is non-null.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "oAuth2Login",
      type = EditProfile.getValue().notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(LoggingSchema.authorizationCodeDefinition)
          .value(CompiledVariable("authorizationCode")).build(),
        CompiledArgument.Builder(LoggingSchema.grantTypeDefinition).value("AUTHORIZATION_CODE").build(),
        CompiledArgument.Builder(LoggingSchema.stateDefinition).value(CompiledVariable("state")).build()
      )
    ).selections(__OAuth2LoginOutcome_OAuth2LoginOutcome).build()
  )
}
