/*
 * Describes the result shape of the mutation that moves a non-registered guest to a registered
 * guest. The root field takes its fields and flowKey arguments from operation variables of those
 * names. When its nullable result is present, it reads __typename plus the
 * SignupFlowStateSelections fields for the NGPSignupFlowState type. typeSelections is declared
 * first because object properties initialize in order. SignupRegistrationSelections uses the same
 * shape, with one more argument.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments as SignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState as SignupFlowOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as SchemaTypes

object GuestToRegisteredGuestSelections {
  private val typeSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", SchemaTypes.type.notNull()).build(),
      CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState"))
        .selections(SignupFlowStateSelections.fields)
        .build(),
    )

  @JvmStatic
  val selections: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("ngpNonRegisteredGuestToRegisteredGuest", SignupFlowOutcome.type)
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.fieldsDefinition).value(CompiledVariable("fields")).build(),
            CompiledArgument.Builder(Mutation.flowKeyDefinition).value(CompiledVariable("flowKey")).build(),
          ),
        )
        .selections(typeSelections)
        .build(),
    )
}
