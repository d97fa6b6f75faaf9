/*
 * Describes the result of the ngpSignupAccountConfirm operation, called with the fields and
 * flowKey variables. The result selects __typename first, then the NGPSignupFlowState fragment's
 * fields, then a nested account. The account repeats the same pattern with the Account fragment.
 * Lists nest inner-first, so accountFragmentFields precedes signupStateFields and both precede the
 * public list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments as SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.ProfileFragment as AccountFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState as SignedOut

/** Compiled selections for the `ngpSignupAccountConfirm` operation. */
object SignupAccountConfirmSelections {
    /**
     * Account selections: __typename plus the fields imported as AccountFragmentSelections, read
     * only by the account field in signupStateFields.
     */
    private val accountFragmentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("Account", listOf("Account"))
            .selections(AccountFragmentSelections.fields)
            .build()
    )

    private val signupStateFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState"))
            .selections(SignupFlowStateFragmentSelections.fields)
            .build(),
        CompiledField.Builder("account", Account.type)
            .selections(accountFragmentFields)
            .build()
    )

    /**
     * Both arguments bind to the variables fields and flowKey, resolved from the values passed at
     * execution; the returned state is read through signupStateFields.
     */
    @JvmStatic
    @get:JvmName("signupAccountConfirm")
    val signupAccountConfirm: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpSignupAccountConfirm", SignedOut.type)
            .arguments(listOf(
                CompiledArgument.Builder(
                    LoggingSchema.fieldsDefinition
                ).value(CompiledVariable("fields"))
                    .build(),
                CompiledArgument.Builder(
                    LoggingSchema.flowKeyDefinition
                ).value(CompiledVariable("flowKey"))
                    .build()
            ))
            .selections(signupStateFields)
            .build()
    )
}
