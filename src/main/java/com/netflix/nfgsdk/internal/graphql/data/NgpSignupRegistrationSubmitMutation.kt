/*
 * Describes the NgpSignupRegistrationSubmit GraphQL mutation for Apollo, which sends a flow key,
 * the registration input fields and a trial flag, and reads the reply into Data as the next signup
 * flow state. Writing the variables is left to the variables adapter and parsing the reply to the
 * response adapter, while rootField supplies the compiled selection set used with them. The
 * document carries a large fragment tree for the screen modes the signup flow can return and for
 * any error alert. The caller can render the next step from the returned state alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupRegistrationSubmitResponseAdapter as NgpSignupRegistrationSubmitMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.SignupFieldsVariablesAdapter as NgpSignupRegistrationSubmitMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupRegistrationSelections as NgpSignupRegistrationSubmitMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * flowKey, fields and isTrialOnly become arguments of ngpSignupRegistrationSubmit. locale is not
 * sent to that field; it only feeds the value(locale:) arguments in the locValue and
 * locFormattedValue fragments. locale is the only nullable variable.
 */
data class NgpSignupRegistrationSubmitMutation(
    val flowKey: String,
    val fields: NGPSignupRegistrationInputFields,
    val isTrialOnly: Boolean,
    val locale: String?
) : Mutation<NgpSignupRegistrationSubmitMutation.Data> {
    override fun name(): String = "NgpSignupRegistrationSubmit"

    override fun id(): String = "72b15430-69eb-498b-9406-c8b70293537b"

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.mutationDefinition).selections(
        NgpSignupRegistrationSubmitMutationSelections.selections
    ).build()

    override fun adapter(): Adapter<Data> = NgpSignupRegistrationSubmitMutationResponseAdapter.Data.obj()

    override fun serializeVariables(writer: ResponseWriter, variables: CustomScalarAdapters, strictMode: Boolean) {
        NgpSignupRegistrationSubmitMutationVariablesAdapter.serializeVariables(writer, this, variables)
    }

    data class Data(val ngpSignupRegistrationSubmit: NgpSignupRegistrationSubmit?) : Mutation.Data

    /**
     * signupFlowState is non-null because its fragment is spread without a type condition on the
     * field's own type, so it is present whenever the field itself is. In the SSO login reply, by
     * contrast, each result branch is nullable.
     */
    data class NgpSignupRegistrationSubmit(val __typename: String, val signupFlowState: SignupFlowState)

    companion object {
        /**
         * Text sent to the server, with the fragments listed after the operation.
         * locFormattedValue requests HTML-formatted text, and modeFields selects different
         * children for each of the six NGPSignup mode types. The error block adds a reason and an
         * optional alert with its own actions. Any change here must be matched in the generated
         * fragment classes and the adapters that read them.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation NgpSignupRegistrationSubmit(\$flowKey: String!, \$fields: NGPSignupRegistrationInputFields!, \$isTrialOnly: Boolean!, \$locale: String) { ngpSignupRegistrationSubmit(flowKey: \$flowKey, fields: \$fields, isTrialOnly: \$isTrialOnly) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
    }
}
