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

/**
 * Only an NGPSignupFlowState result has its fields parsed, through the shared
 * SignupFlowStateSelections. Any other __typename yields just the type name.
 */
object SignupRegistrationSelections {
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
        .Builder("ngpSignupRegistrationSubmit", SignupFlowOutcome.flow.typeRef())
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.fields.fieldsType()).value(CompiledVariable("fields")).build(),
            CompiledArgument.Builder(Mutation.fields.flowKeyType()).value(CompiledVariable("flowKey")).build(),
            CompiledArgument.Builder(Mutation.fields.trialOnlyType()).value(CompiledVariable("isTrialOnly")).build(),
          ),
        )
        .selections(typeSelections)
        .build(),
    )
}
