/*
 * Describes the response shape of ngpSignupInit, which takes the options variable and returns an
 * NGPSignupFlowState whose fields come from the shared CollectorFragments fields. __typename is
 * selected alongside the fragment so the runtime can confirm the returned type before applying
 * those fields.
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

// Compiled selections of the ngpSignupInit field.
object NGPSignupInitSelections {
  private val signupFlowStateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.Companion.type.notNull()).build(),
    CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState")).selections(CollectorFragments.fields).build()
  )

  /**
   * signupFlowStateSelections is declared above because object properties initialize top to
   * bottom. Referencing it from a later property keeps this field from receiving a null reference.
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpSignupInit", NGPSignupFlowState.Companion.type).arguments(listOf(CompiledArgument.Builder(Mutation.optionsDefinition).value(CompiledVariable("options")).build())).selections(signupFlowStateSelections).build()
  )
}
