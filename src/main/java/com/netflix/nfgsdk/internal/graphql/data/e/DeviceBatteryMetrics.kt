package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.SignedOut

/**
 * Selection set for the ngpSignupGuestAccount root field. The locale variable is passed inside an
 * input object argument, and the field's result is nullable.
 */
public object DeviceBatteryMetrics {
  private val as1Selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.diff.getMetric().notNull()).build(),
    CompiledFragment.Builder("Account", listOf("Account")).selections(AccountSelections.CompositeMetrics()).build()
  )

  /**
   * A signup flow state adds the shared SignupFlowStateSelections fields and a nullable account.
   * The account fragment applies only when that object's __typename is Account.
   */
  private val signupSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.diff.getMetric().notNull()).build(),
    CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState")).selections(SignupFlowStateSelections.set()).build(),
    CompiledField.Builder("account", Account.set.putMetric()).selections(as1Selections).build()
  )

  private val guestAccountFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpSignupGuestAccount", SignedOut.set.diff()).arguments(listOf(
      CompiledArgument.Builder(LoggingSchema.getMetric.getTotalCores())
      .value(mapOf<String, CompiledVariable>(
        "locale" to CompiledVariable("locale")
      ))
      .build()
    )).selections(signupSelections).build()
  )

  /**
   * Root field selections.
   */
  @JvmStatic
  @get:JvmName("getMetric")
  public val getMetric: List<CompiledSelection>
    get() = guestAccountFields
}
