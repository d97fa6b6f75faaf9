package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState

// Compiled selections of the ngpSignupReturningAccountContinue field.
object NGPSignupReturningAccountContinueSelections {
  /**
   * This has the same shape as the other signup mutations: __typename decides whether the shared
   * NGPSignupFlowState fields apply.
   */
  private val signupFlowStateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL.b(GraphQLString.Companion.type)).build(),
    CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState")).selections(CollectorFragments.NGPSignupFlowStateFragmentSelections.selections).build()
  )

  /**
   * flowKey comes from the operation variable, but the flag argument is a literal true. Every
   * request therefore sends true, and callers cannot change it. This list is declared after the
   * nested list it references.
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpSignupReturningAccountContinue", NGPSignupFlowState.Companion.type).arguments(listOf(CompiledArgument.Builder(Mutation.Companion.ngpSignupReturningAccountContinueFlowKey).value(CompiledVariable("flowKey")).build(), CompiledArgument.Builder(Mutation.Companion.ngpSignupReturningAccountContinueFlag).value(true).build())).selections(signupFlowStateSelections).build()
  )
}
