/*
 * Builds the selection tree for the login mutation, whose result resolves by __typename into a
 * success, a failure or a signup-required branch. Each branch has its own private list, and those
 * lists embed account and flowState sub-lists that take their fields from ProfileFragment and
 * CollectorFragments. ngpLogin gathers the branches, and root() wraps them in the top-level field
 * with its two variables. The lists must stay in this order, because each one reads those above it
 * during object initialisation.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.ProfileFragment
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorDetails
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSource
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailure
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Compiled selections of NgpLogin: `ngpLogin(credentials: $credentials, recaptchaResult: $recaptchaResult)
 * { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure
 * { cause(supportsPasswordNotSet: true) message { value } __typename } ... on NGPSignupRequired
 * { flowState { __typename ...signupFlowState } } }`.
 */
object NgpLoginMutationSelections {
  private val account: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("Account", listOf("Account")).selections(ProfileFragment.fields).build()
  )

  /**
   * account is non-null, so a LoginSuccess result must carry an account.
   */
  private val onLoginSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.type.notNull()).selections(account).build()
  )

  private val message: List<CompiledSelection> = listOf(
    CompiledField.Builder("value", StringType.type).build()
  )

  /**
   * cause is non-null and is always requested with supportsPasswordNotSet set to the literal true
   * rather than a variable. message is nullable, and so is its value. __typename is selected again
   * here as well as at the union level.
   */
  private val onLoginFailure: List<CompiledSelection> = listOf(
    CompiledField.Builder("cause", ErrorDetails.definition.notNull())
      .arguments(listOf(CompiledArgument.Builder(LoginFailure.supportsPasswordNotSet).value(true).build()))
      .build(),
    CompiledField.Builder("message", InputKind.putMetric).selections(message).build(),
    CompiledField.Builder("__typename", StringType.type.notNull()).build()
  )

  private val flowState: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState")).selections(CollectorFragments.fields).build()
  )

  /**
   * flowState is nullable, so a signup-required result may arrive without a flow state.
   */
  private val onNGPSignupRequired: List<CompiledSelection> = listOf(
    CompiledField.Builder("flowState", NGPSignupFlowState.type).selections(flowState).build()
  )

  /**
   * A __typename that matches none of the three branches still parses, but it yields only
   * __typename.
   */
  private val ngpLogin: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("LoginSuccess", listOf("LoginSuccess")).selections(onLoginSuccess).build(),
    CompiledFragment.Builder("LoginFailure", listOf("LoginFailure")).selections(onLoginFailure).build(),
    CompiledFragment.Builder("NGPSignupRequired", listOf("NGPSignupRequired")).selections(onNGPSignupRequired).build()
  )

  /**
   * Unlike the stored lists above, root() builds a new list and a new field on every call.
   * credentials and recaptchaResult are bound to operation variables of exactly those names.
   */
  @JvmStatic
  fun root(): List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpLogin", LoggingSource.type)
      .arguments(listOf(
        CompiledArgument.Builder(LoggingSchema.credentialsDefinition).value(CompiledVariable("credentials")).build(),
        CompiledArgument.Builder(LoggingSchema.recaptchaResultDefinition).value(CompiledVariable("recaptchaResult")).build()
      ))
      .selections(ngpLogin)
      .build()
  )
}
