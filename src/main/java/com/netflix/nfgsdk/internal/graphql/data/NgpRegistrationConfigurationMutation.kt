/*
 * Models the NgpRegistrationConfiguration GraphQL mutation for an Apollo client: an instance
 * carries the options and locale variables and hands the client its document text, name and id.
 * NgpRegistrationConfigurationVariablesAdapter writes the variables, and SignupDataAdapter parses
 * the reply into Data, whose optional ngpSignupInit holds the signupFlowState fragment with the
 * flow key, current mode and any error. The document string, the selection tree in rootField and
 * the response adapter must all describe the same fields, or parsing falls out of step with what
 * the server sends.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpRegistrationConfigurationMutationResponseAdapter as NgpRegistrationConfigurationAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.NGPSignupInitSelections as ProcFileReaderParseException
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions as SignedInFailedWithErrors
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * options is non-null and locale nullable to match the document, which declares $options as
 * NGPSignupOptions! and $locale as a plain String; $locale is used only inside the locValue and
 * locFormattedValue fragments.
 */
public data class NgpRegistrationConfigurationMutation(
    public val options: SignedInFailedWithErrors,
    public val locale: String?,
) : m0_2<NgpRegistrationConfigurationMutation.Data> {
    public override fun document(): String = OPERATION_DOCUMENT

    public override fun name(): String = OPERATION_NAME

    public override fun id(): String = OPERATION_ID

    /**
     * Delegates to the variables adapter, passing this instance so it can read options and locale;
     * withDefaultValues is not passed on.
     */
    public override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean): Unit =
        NgpRegistrationConfigurationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)

    /**
     * obj() wraps the Data adapter so it opens and closes the response's data JSON object around
     * the field reads.
     */
    public override fun adapter(): Adapter<NgpRegistrationConfigurationMutation.Data> =
        NgpRegistrationConfigurationAdapters.SignupDataAdapter.obj()

    /**
     * Builds the root field named data on the schema's mutation type, with the generated
     * selections beneath it, for Apollo to walk the reply (for example when normalizing it into a
     * cache).
     */
    public override fun rootField(): CompiledField =
        CompiledField.Builder("data", LoggingSchema.mutationDefinition)
            .selections(ProcFileReaderParseException.selections)
            .build()

    /**
     * ngpSignupInit is nullable, so a reply whose ngpSignupInit field is null still parses into
     * Data.
     */
    public data class Data(
        public val ngpSignupInit: NgpSignupInit?,
    ) : com.apollographql.apollo.api.Mutation.Data

    /**
     * __typename is read because the document requests it on every object; signupFlowState holds
     * the fields from the fragment spread of the same name.
     */
    public data class NgpSignupInit(
        public val __typename: String,
        public val signupFlowState: SignupFlowState,
    )

    public companion object {
        /**
         * Returned by id(), so the client can refer to this operation by id instead of sending the
         * whole document.
         */
        public const val OPERATION_ID: String =
                "13db40ac-1ed4-4685-9a03-e77de269594e"

        /**
         * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin string
         * template; modeFields picks among six mode types through inline fragments, each keyed by
         * __typename.
         */
        public val OPERATION_DOCUMENT: String
            /** The minimized GraphQL document of this operation. */
            get() = "mutation NgpRegistrationConfiguration(${'$'}options: NGPSignupOptions!, ${'$'}locale: String) { ngpSignupInit(options: ${'$'}options) { __typename ...signupFlowState } }  " +
                "fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  " +
                "fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  " +
                "fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  " +
                "fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  " +
                "fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  " +
                "fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"

        /**
         * Returned by name() and identical to the operation name inside OPERATION_DOCUMENT.
         */
        public const val OPERATION_NAME: String = "NgpRegistrationConfiguration"
    }
}
