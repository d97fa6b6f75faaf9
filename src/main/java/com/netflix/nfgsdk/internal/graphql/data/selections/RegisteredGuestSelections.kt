/*
 * Compiled selections for the ngpRegisteredGuestToCurrentMember field. It takes an options object
 * that holds a locale variable and reads a signup flow state through a shared fragment guarded by
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments as SignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState as SignedOut

/**
 * Compiled selection set of the ngpRegisteredGuestToCurrentMember field.
 */
object RegisteredGuestSelections {
  /**
   * The shared fragment's fields apply only when the returned type is NGPSignupFlowState.
   */
  private val __NGPSignupFlowState_NGPRegisteredGuestAuthState = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    ).selections(SignupFlowStateSelections.fields).build()
  )

  /**
   * options is sent as an object literal with a single key, locale, bound to the locale variable,
   * so no other option keys are set. The root type is nullable.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpRegisteredGuestToCurrentMember",
      type = SignedOut.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(LoggingSchema.optionsDefinition)
          .value(mapOf("locale" to CompiledVariable("locale"))).build()
      )
    ).selections(__NGPSignupFlowState_NGPRegisteredGuestAuthState).build()
  )
}
