/*
 * Describes the response shape of ngpSignupReturningAccountContinue, which returns an
 * NGPSignupFlowState read through the shared CollectorFragments fields. Unlike the other two
 * signup fields, it passes two arguments: flowKey from the operation variables and a second value
 * fixed in code.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState

// Compiled selections of the ngpSignupReturningAccountContinue field.
object NGPSignupReturningAccountContinueSelections {
  private val signupFlowStateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.Companion.type.notNull()).build(),
    CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState")).selections(CollectorFragments.fields).build()
  )

  /**
   * The isTrialOnlyDefinition argument is the literal true rather than a CompiledVariable. Callers
   * cannot change it through operation variables; only editing this line changes it.
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpSignupReturningAccountContinue", NGPSignupFlowState.Companion.type).arguments(listOf(CompiledArgument.Builder(Mutation.flowKeyDefinition).value(CompiledVariable("flowKey")).build(), CompiledArgument.Builder(Mutation.isTrialOnlyDefinition).value(true).build())).selections(signupFlowStateSelections).build()
  )
}
