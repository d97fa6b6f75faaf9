/*
 * Describes the NgpSignupRegisteredGuest2Member GraphQL mutation for an Apollo client. It calls
 * ngpRegisteredGuestToCurrentMember and reads back the same signupFlowState fragment as the
 * navigate-back mutation. Its only input is an optional locale, which the variables adapter writes
 * and the document wraps in an options object. The client sends the document or id, writes
 * variables through serializeVariables, and then parses the reply with adapter() along the tree
 * from rootField(). Equality and hashing depend on locale alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegisteredGuestAdapter as NgpSignupRegisteredGuest2MemberMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LocaleAdapter as NgpSignupRegisteredGuest2MemberMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.RegisteredGuestSelections as NgpSignupRegisteredGuest2MemberMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * Unlike the navigate-back mutation, no flow key is held here: the server call takes only an
 * options object carrying locale.
 */
class NgpSignupRegisteredGuest2MemberMutation(public val locale: String?) : Mutation<NgpSignupRegisteredGuest2MemberMutation.Data>
      {
  public override fun id(): String = "4ea6ba9e-88b0-41d7-8fe3-3157a520a836"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "NgpSignupRegisteredGuest2Member"

  public override fun serializeVariables(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This variables adapter is called through write rather than serializeVariables; it receives
    // this instance and reads locale from it, and withDefaultValues is not passed on.
    NgpSignupRegisteredGuest2MemberMutationVariablesAdapter.write(writer, this, customScalarAdapters)
  }

  /**
   * Guest.obj() turns the generated field adapter into an object adapter, so the top-level reply
   * object is parsed into Data.
   */
  public override fun adapter(): Adapter<Data> = NgpSignupRegisteredGuest2MemberMutationResponseAdapter.Guest.obj()

  /**
   * Root compiled field named data, typed by MutationType.mutationDefinition; its child selections
   * must match the fields requested in OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      MutationType.mutationDefinition).selections(NgpSignupRegisteredGuest2MemberMutationSelections.selections).build()

  /**
   * Only locale is compared, so two instances with the same locale are equal, and so are two whose
   * locale is null.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NgpSignupRegisteredGuest2MemberMutation) {
      return false
    }
    if (locale != other.locale) {
      return false
    }
    return true
  }

  /**
   * A single-field hash: every instance with a null locale hashes to 0, which agrees with equals
   * treating those instances as equal.
   */
  public override fun hashCode(): Int = locale?.hashCode() ?: 0

  public override fun toString(): String =
      "NgpSignupRegisteredGuest2MemberMutation(locale=${locale})"

  /**
   * The field is nullable: a null ngpRegisteredGuestToCurrentMember in the reply parses to
   * Data(null).
   */
  public data class Data(
    public val ngpRegisteredGuestToCurrentMember: NgpRegisteredGuestToCurrentMember?,
  ) : Mutation.Data

  /**
   * __typename is the server's type name; signupFlowState is required and carries flowKey, the
   * current mode and any error for the flow.
   */
  public data class NgpRegisteredGuestToCurrentMember(
    public val __typename: String,
    public val signupFlowState: SignupFlowState,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NgpRegisteredGuestToCurrentMember) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (signupFlowState != other.signupFlowState) {
        return false
      }
      return true
    }

    /**
     * Combines __typename and then signupFlowState with a multiplier of 31, so objects that are
     * equal by equals above get the same hash.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + signupFlowState.hashCode()
      return result
    }

    public override fun toString(): String =
        "NgpRegisteredGuestToCurrentMember(__typename=${__typename}, signupFlowState=${signupFlowState})"
  }

  /**
   * Here locale is both passed to the mutation inside an options object and reused by the
   * localized-string fragments; the fragment text that follows is the same as in the navigate-back
   * document.
   */
  public companion object {
    // Minified operation document, built on each access.
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation NgpSignupRegisteredGuest2Member(${'$'}locale: String) { ngpRegisteredGuestToCurrentMember(options: { locale: ${'$'}locale } ) { __typename ...signupFlowState } }  " +
        "fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  " +
        "fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  " +
        "fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  " +
        "fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  " +
        "fragment modeFields on NGPSignupMode { __typename " +
        "... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } " +
        "... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } " +
        "... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } " +
        "... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } " +
        "... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } " +
        "... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  " +
        "fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
