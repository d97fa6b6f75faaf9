/*
 * Defines one GraphQL mutation that confirms an account within a signup flow identified by a flow
 * key, as an operation object a client can run. The four constructor properties become the
 * variables, written out in serializeVariables by the variables writer. The companion holds the
 * document text sent to the server. Responses are parsed by the response adapter into the Data
 * tree: the next signup flow state and, if present, the account with its profiles.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupAccountConfirmResponseAdapter as NgpSignupAccountConfirmResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.FlowVariablesWriter as NgpSignupAccountConfirmVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupAccountConfirmSelections as NgpSignupAccountConfirmSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import p3.g_2

/**
 * Mutation to confirm account signup.
 *
 * Schema Coordinates:
 *   Mutation.ngpSignupAccountConfirm
 */
data class NgpSignupAccountConfirmMutation(
  val flowKey: String,
  val fields: NGPSignupAccountConfirmInputFields?,
  val profileIconSize: PresenceInfo,
  val locale: String?
) : m0_2<NgpSignupAccountConfirmMutation.Data> {

  /**
   * Only flowKey and fields are arguments of the mutation field itself. The locValue and
   * locFormattedValue fragments use locale to pick the language of localized strings. The
   * profileFields fragment uses profileIconSize to size icon images. All four must therefore be
   * sent as variables. The getter returns the same literal on every call.
   */
  companion object Holder {
      /**
       * === Operation document ===
       * This mutation confirms signup and returns the updated flow state and account info.
       */
      val query: String
        get() = "mutation NgpSignupAccountConfirm(\$flowKey: String!, \$fields: NGPSignupAccountConfirmInputFields, \$profileIconSize: ProfileIconSize!, \$locale: String) { ngpSignupAccountConfirm(flowKey: \$flowKey, fields: \$fields) { __typename ...signupFlowState account { __typename ...accountFields } } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"

  }

  /**
   * === Adapter for deserialization ===
   * Parses the GraphQL response using the adapter in [NgpSignupAccountConfirmResponseAdapter].
   */
  override fun adapter(): a_2<Data> {
    // Parses the whole data object with the Data adapter from the response adapter class, yielding
    // the Data tree declared below.
    return b_2.d(NgpSignupAccountConfirmResponseAdapter.Data)
  }

  override fun document(): String {
    // Returns the companion's text unchanged. Any change to the requested fields must be made in
    // that string and kept in step with the selections object and the response adapter.
    return query
  }

  override fun id(): String {
    // Constant identifier for this operation, independent of the variable values.
    return "faac23c6-f023-4b2c-ac74-09d06772ea3e"
  }

  override fun name(): String {
    // Matches the operation name that follows the mutation keyword in the document.
    return "NgpSignupAccountConfirm"
  }

  /**
   * === Root field of the query ===
   * Defines `ngpSignupAccountConfirm`.
   */
  override fun rootField(): com.apollographql.apollo.api.CompiledField {
    // Builds the root data field against the mutation definition from LoggingSchema, attaching the
    // signupAccountConfirm selections, which must match the fields the document requests.
    return q_2.a_2("data",  LoggingSchema.mutationDefinition)
        .d( NgpSignupAccountConfirmSelections.signupAccountConfirm).c()


}
  /**
   * === Write variable values ===
   * Defers serialization to [NgpSignupAccountConfirmVariablesAdapter].
   */
  override fun serializeVariables(writer: g_2, scalarTypeAdapters: z_2, withDefaults: Boolean) {
    // The whole instance is passed, so the writer can see all four properties.
    NgpSignupAccountConfirmVariablesAdapter.write(writer, this, scalarTypeAdapters)
  }

  /**
   * === Root `data` wrapper for the response ===
   */
  data class Data(

    /**
     * === Requested fields ===
     * Result of the `ngpSignupAccountConfirm` mutation field.
     */
    val ngpSignupAccountConfirm: NgpSignupAccountConfirm?
  ) : com.apollographql.apollo.api.Mutation.Data

  /**
   * Mirrors the selection on ngpSignupAccountConfirm: its __typename, the signupFlowState spread
   * and account. Only account is nullable. signupFlowState is not, so the adapter must supply it
   * whenever the mutation result is present.
   */
  data class NgpSignupAccountConfirm(

    val __typename: String,

    val account: Account?,

    val signupFlowState: SignupFlowState


  )

  /**
   * Holds the account's __typename plus the accountFields fragment: owner guid, non-member flag,
   * profiles and membership status.
   */
  data class Account(

    val __typename: String,

    val accountFields: AccountFields


  )

}
