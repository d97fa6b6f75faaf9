/*
 * Describes the response shape of ngpSignupNavigateBack, which takes the flowKey variable and
 * returns an NGPSignupFlowState read through the shared CollectorFragments fields. Its nested
 * selection matches the one in NGPSignupInitSelections and
 * NGPSignupReturningAccountContinueSelections, so all three signup fields read the same flow-state
 * fields.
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

// Compiled selections of the ngpSignupNavigateBack field.
object NGPSignupNavigateBackSelections {
  private val signupFlowStateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.Companion.type.notNull()).build(),
    CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState")).selections(CollectorFragments.fields).build()
  )

  /**
   * Uses Mutation.flowKeyDefinition, the same argument definition used by
   * ngpSignupReturningAccountContinue, and binds it to a variable with the same name, flowKey.
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpSignupNavigateBack", NGPSignupFlowState.Companion.type).arguments(listOf(CompiledArgument.Builder(Mutation.flowKeyDefinition).value(CompiledVariable("flowKey")).build())).selections(signupFlowStateSelections).build()
  )
}
