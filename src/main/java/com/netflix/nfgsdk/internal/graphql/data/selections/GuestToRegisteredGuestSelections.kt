package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SchemaTypes
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowOutcome

object GuestToRegisteredGuestSelections {
  /**
   * This has the same result shape as the signup registration submit. Only NGPSignupFlowState
   * carries further fields, taken from SignupFlowStateSelections.
   */
  private val typeSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", SchemaTypes.stringType.notNull()).build(),
      CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState"))
        .selections(SignupFlowStateSelections.selections)
        .build(),
    )

  @JvmStatic
  val selections: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("ngpNonRegisteredGuestToRegisteredGuest", SignupFlowOutcome.flow.typeRef())
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.fields.fieldsListType()).value(CompiledVariable("fields")).build(),
            CompiledArgument.Builder(Mutation.fields.flowKeyListType()).value(CompiledVariable("flowKey")).build(),
          ),
        )
        .selections(typeSelections)
        .build(),
    )
}
