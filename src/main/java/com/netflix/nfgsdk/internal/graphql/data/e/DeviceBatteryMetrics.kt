/*
 * Describes, as Apollo compiled selections, the root field ngpSignupGuestAccount, whose options
 * argument is an object that carries locale from the $locale variable. The nullable result selects
 * __typename, the shared NGPSignupFlowState fragment fields and a nullable account, which in turn
 * selects __typename and the shared Account fragment fields. The lists are declared innermost
 * first, and getMetric returns the outer list built at object initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments as SignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.ProfileFragment as AccountSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState as SignedOut

/**
 * The fragment field lists come from shared objects, so a change there also changes what this
 * field requests.
 */
public object DeviceBatteryMetrics {
  /**
   * The account's own __typename is selected so the Account fragment can be matched against it.
   */
  private val as1Selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Account", listOf("Account")).selections(AccountSelections.fields).build()
  )

  /**
   * The signup-flow fragment and the nested account are selected side by side, so both are read
   * from the same result object.
   */
  private val signupSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState")).selections(SignupFlowStateSelections.fields).build(),
    CompiledField.Builder("account", Account.type).selections(as1Selections).build()
  )

  /**
   * The argument value is a map literal, so the variable is placed inside an input object rather
   * than bound directly.
   */
  private val guestAccountFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpSignupGuestAccount", SignedOut.type).arguments(listOf(
      CompiledArgument.Builder(LoggingSchema.optionsDefinition)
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
