/*
 * Gives the selection tree for ngpSignupRegistrationSubmit, whose result is nullable. When
 * present, the result is read through __typename plus the SignupFlowStateSelections fields for
 * NGPSignupFlowState. It matches GuestToRegisteredGuestSelections except for a third argument,
 * isTrialOnly. All three arguments come from operation variables with the same names, so renaming
 * a variable in the operation means changing the string here too.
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

object SignupRegistrationSelections {
  /**
   * Declared above selections because object properties initialize in order and selections reads
   * this list.
   */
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
        .Builder("ngpSignupRegistrationSubmit", SignupFlowOutcome.type)
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.fieldsDefinition).value(CompiledVariable("fields")).build(),
            CompiledArgument.Builder(Mutation.flowKeyDefinition).value(CompiledVariable("flowKey")).build(),
            CompiledArgument.Builder(Mutation.isTrialOnlyDefinition).value(CompiledVariable("isTrialOnly")).build(),
          ),
        )
        .selections(typeSelections)
        .build(),
    )
}
