/*
 * Describes the login mutation that sends credentials and an optional recaptcha result and
 * receives one of three outcomes: success with account data, failure with a cause and message, or
 * a signup flow to continue. Apollo writes the four constructor values as variables through
 * serializeVariables and posts the companion document. It then decodes the reply with adapter()
 * into Data, whose NgpLogin carries __typename and one nullable holder per outcome. Account and
 * FlowState wrap fragment data from AccountFields and SignupFlowState, which in turn nest profile,
 * mode and localized text selections defined in the same document.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginOperationResponseAdapter as NgpLoginMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.CredentialsInputAdapter as NgpLoginMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpLoginMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorDetails
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo as ProfileIconSize

/**
 * An GraphQL mutation for login.
 */
public class NgpLoginMutation(
  public val credentials: LoginCredentials,
  public val recaptchaResult: AcquisitionRecaptchaResult?,
  public val profileIconSize: ProfileIconSize,
  public val locale: String?,
) : Mutation<NgpLoginMutation.Data> {
  public override fun id(): String = "d05e64e2-c4aa-439f-b5cd-a2f8cd03d3b6"

  public override fun document(): String = document

  public override fun name(): String = "NgpLogin"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The aliased credentials writer is handed the whole mutation and reads all four properties
    // from it, including profileIconSize and locale, which the document needs for its fragments.
    NgpLoginMutationVariablesAdapter.write(writer, this, customScalarAdapters)
  }

  /**
   * Decodes the response into Data; the nested holder types below mirror the selection shape of
   * the document.
   */
  public override fun adapter(): Adapter<Data> = NgpLoginMutationResponseAdapter.NgpLoginAdapter.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema.mutationDefinition)
      .selections(NgpLoginMutationSelections.root())
      .build()

  public override fun toString(): String =
      "NgpLoginMutation(credentials=${credentials}, recaptchaResult=$recaptchaResult, profileIconSize=$profileIconSize, locale=$locale)"

  /**
   * Combines the fields with the usual 31 multiplier, and null fields add 0. For example, hashes 1
   * and 2 for credentials and profileIconSize with both nullables null give 31*1+0 = 31, then
   * 31*31+2 = 963, then 963*31+0 = 29853.
   */
  public override fun hashCode(): Int {
    var __result = credentials.hashCode()
    __result = 31 * __result + (recaptchaResult?.hashCode() ?: 0)
    __result = 31 * __result + profileIconSize.hashCode()
    __result = 31 * __result + (locale?.hashCode() ?: 0)
    return __result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpLoginMutation) return false
    if (credentials != other.credentials) return false
    if (recaptchaResult != other.recaptchaResult) return false
    if (profileIconSize !== other.profileIconSize) return false
    if (locale != other.locale) return false
    return true
    }

  /**
   * ngpLogin is nullable, so callers must handle a missing result before looking at any outcome
   * branch.
   */
  public data class Data(
    public val ngpLogin: NgpLogin?,
  ) : Mutation.Data

  /**
   * Each nullable field matches one inline fragment in the document: LoginSuccess, LoginFailure or
   * NGPSignupRequired. __typename tells which branch the server returned, so callers should check
   * it or the non-null field rather than assume success.
   */
  public data class NgpLogin(
    public val __typename: String,
    public val onLoginSuccess: OnLoginSuccess?,
    public val onLoginFailure: OnLoginFailure?,
    public val onNGPSignupRequired: OnNGPSignupRequired?,
  )

  public data class OnLoginSuccess(
    public val account: Account,
  )

  /**
   * cause is required whenever this branch is present, while message and its inner value may each
   * be null. The document requests cause with supportsPasswordNotSet set to true.
   */
  public data class OnLoginFailure(
    public val cause: ErrorDetails,
    public val message: Message?,
    public val __typename: String,
  )

  /**
   * flowState may be null even when the server reports that signup is required, so the caller must
   * handle a signup branch with no flow to show.
   */
  public data class OnNGPSignupRequired(
    public val flowState: FlowState?,
  )

  /**
   * accountFields holds what the accountFields fragment selects: owner guid, membership flags and
   * every profile through profileFields.
   */
  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  )

  public data class Message(
    public val value: String?,
  )

  /**
   * signupFlowState holds the flow key, the current mode and any error alert selected by the
   * signupFlowState fragment.
   */
  public data class FlowState(
    public val __typename: String,
    public val signupFlowState: SignupFlowState,
  )

  public companion object {
    /**
     * ${'$'} puts a literal dollar sign in the string, so Kotlin does not read $credentials as a
     * string template. Only credentials and recaptchaResult are passed to ngpLogin.
     * profileIconSize is used only inside profileFields for the icon image size, and locale only
     * inside locValue and locFormattedValue, so those two values reach the server solely through
     * the fragments.
     */
    public val document: String =
        "mutation NgpLogin(${'$'}credentials: LoginCredentials!, ${'$'}recaptchaResult: AcquisitionRecaptchaResult, ${'$'}profileIconSize: ProfileIconSize!, ${'$'}locale: String) { ngpLogin(credentials: ${'$'}credentials, recaptchaResult: ${'$'}recaptchaResult) { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure { cause(supportsPasswordNotSet: true) message { value } __typename } ... on NGPSignupRequired { flowState { __typename ...signupFlowState } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: ${'$'}profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
