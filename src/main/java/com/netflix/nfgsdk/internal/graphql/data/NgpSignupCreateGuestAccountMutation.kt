/*
 * Describes a GraphQL mutation that creates a guest account for signup and returns the signup flow
 * state plus an optional account. The two constructor values are the variables $profileIconSize
 * and $locale. serializeVariables hands this instance to CreateGuestAccountVariablesAdapter.set.
 * In the document, locale goes into the options of ngpSignupGuestAccount and into each localized
 * string fragment, while profileIconSize sizes the profile icon image inside profileFields.
 * Replies are read into Data through CreateGuestAccountResponseAdapter.GuestAccount, and rootField
 * ties the DeviceBatteryMetrics.getMetric selections to LoggingSchema.mutationDefinition.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.GuestAccountAdapters as CreateGuestAccountResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateGuestAccountVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.e.DeviceBatteryMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import p3.g_2

/**
 * Because this is a data class, two instances are equal only when both profileIconSize and locale
 * match.
 */
data class NgpSignupCreateGuestAccountMutation(
    val profileIconSize: PresenceInfo,
    val locale: String?
) : m0_2<NgpSignupCreateGuestAccountMutation.Data> {
    /**
     * A constant id string; it does not change with the variable values.
     */
    override fun id(): String = "911fc582-e38f-4906-8e59-d838167bb0b2"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "NgpSignupCreateGuestAccount"

    override fun serializeVariables(writer: g_2, customScalarAdapters: z_2, withBooleanVariables: Boolean) {
        // The whole instance is passed, so the variables adapter reads profileIconSize and locale
        // from its fields, along with the custom scalar adapters.
        CreateGuestAccountVariablesAdapter.set(writer, this, customScalarAdapters)
    }

    /**
     * The reply's data object is parsed with CreateGuestAccountResponseAdapter.GuestAccount, which
     * builds Data.
     */
    override fun adapter(): a_2<Data> = b_2.d(CreateGuestAccountResponseAdapter.GuestAccount, false)

    /**
     * The root field is named "data" and typed by LoggingSchema.mutationDefinition, and
     * DeviceBatteryMetrics.getMetric supplies its selections.
     */
    override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", LoggingSchema.mutationDefinition)
        .d(DeviceBatteryMetrics.getMetric).c()

    /**
     * ngpSignupGuestAccount is nullable, so callers must handle a reply in which that field came
     * back null.
     */
    data class Data(
        val ngpSignupGuestAccount: NgpSignupGuestAccount?
    ) : com.apollographql.apollo.api.Mutation.Data

    /**
     * signupFlowState is non-null and comes from the signupFlowState fragment, while account is
     * nullable, so a reply may carry a flow state with no account.
     */
    data class NgpSignupGuestAccount(
        val __typename: String,
        val account: Account?,
        val signupFlowState: SignupFlowState
    )

    /**
     * accountFields holds the accountFields fragment, which includes the profiles and, through
     * profileFields, each icon image at the requested profileIconSize.
     */
    data class Account(
        val __typename: String,
        val accountFields: AccountFields
    )

    companion object {
        /**
         * A getter that returns one literal: the mutation followed by every fragment it spreads,
         * either directly or through nesting. $locale is used by both locValue and
         * locFormattedValue, and the latter also asks for HTML format.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation NgpSignupCreateGuestAccount(\$profileIconSize: ProfileIconSize!, \$locale: String) { ngpSignupGuestAccount(options: { locale: \$locale } ) { __typename ...signupFlowState account { __typename ...accountFields } } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"
    }
}
