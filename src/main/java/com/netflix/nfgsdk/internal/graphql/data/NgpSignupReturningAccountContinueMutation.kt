/*
 * Describes one GraphQL mutation that continues a signup flow for a returning account, using the
 * two variables flowKey and locale that it carries. serializeVariables hands this instance to the
 * variables adapter, which writes those variables out. adapter() wraps the Continue response
 * adapter, which reads the reply into Data. Data holds one nullable object made of __typename and
 * the SignupFlowState fragment, and OPERATION_DOCUMENT supplies the full query text with every
 * fragment that fragment spreads. rootField() pairs the generated selections with
 * Mutation.mutationDefinition under the name "data". equals and hashCode look only at flowKey and
 * locale, so two instances with the same values are interchangeable as map or cache keys.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupReturningAccountContinueAdapter as NgpSignupReturningAccountContinueMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupReturningAccountContinueMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.NGPSignupReturningAccountContinueSelections as NgpSignupReturningAccountContinueMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as Mutation
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * flowKey is required, matching the String! declaration in the document, while locale may be null.
 * locale feeds every value(locale:) argument inside the fragments, so one value localizes all
 * strings returned by the flow.
 */
class NgpSignupReturningAccountContinueMutation(
        val flowKey: String,
        val locale: String?
) : m0_2<NgpSignupReturningAccountContinueMutation.Data> {
  /**
   * Fixed identifier that ignores the variables, so every instance of this mutation reports the
   * same id whatever flowKey or locale it carries.
   */
  override fun id(): String = "f823471e-9f0f-4e82-8bfc-5ca9094bd532"

  override fun name(): String = "NgpSignupReturningAccountContinue"

  /**
   * OPERATION_DOCUMENT is a getter with no backing field, so each call evaluates the concatenation
   * again rather than reading a stored string.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Wraps the Continue response adapter through b_2.d with the arguments false, 1 and null as
   * given; the wrapped adapter is what turns a reply into Data.
   */
  override fun adapter(): a_2<NgpSignupReturningAccountContinueMutation.Data> =
          b_2.d(NgpSignupReturningAccountContinueMutation_ResponseAdapter.Continue, false, 1, null)

  /**
   * Passes this instance itself so the variables adapter can read flowKey and locale from it; the
   * writer and customScalarAdapters are forwarded unchanged.
   */
  override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: z_2,
      withNulls: Boolean) {
    NgpSignupReturningAccountContinueMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * Starts from a field named "data" typed by Mutation.mutationDefinition and attaches the
   * generated selection set. The selection set describes the same fields as OPERATION_DOCUMENT,
   * but in compiled form rather than as text.
   */
  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", Mutation.mutationDefinition)
          .d(NgpSignupReturningAccountContinueMutationSelections.selections).c()

  /**
   * Kotlin's != on nullable Strings is null-safe, so two null locales compare equal. For example,
   * ("k1", null) equals ("k1", null) but not ("k1", "en-US"), and it also differs from ("k2",
   * null).
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NgpSignupReturningAccountContinueMutation) {
      return false
    }
    val that = other as NgpSignupReturningAccountContinueMutation

    if (this.flowKey != that.flowKey) {
      return false
    }
    if (this.locale != that.locale) {
      return false
    }

    return true
  }

  /**
   * Combines the two hashes with the usual 31 multiplier and maps a null locale to 0, which keeps
   * it consistent with equals. For flowKey "a" (hash 97) and a null locale the result is 31*97 + 0
   * = 3007.
   */
  override fun hashCode(): Int {
    var result = flowKey.hashCode()
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
          "NgpSignupReturningAccountContinueMutation(flowKey=$flowKey, locale=$locale)"

  /**
   * The single field is nullable, so a reply whose ngpSignupReturningAccountContinue is null still
   * yields a Data object. Callers must check that field before reading signupFlowState.
   */
  class Data(
    val ngpSignupReturningAccountContinue: NgpSignupReturningAccountContinue?
  ) : com.apollographql.apollo.api.Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NgpSignupReturningAccountContinueMutation.Data) {
        return false
      }
      val that = other as NgpSignupReturningAccountContinueMutation.Data

      if (this.ngpSignupReturningAccountContinue != that.ngpSignupReturningAccountContinue) {
        return false
      }

      return true
    }

    /**
     * A null field hashes to 0, matching equals, which treats two null fields as equal.
     */
    override fun hashCode(): Int {
      var result = ngpSignupReturningAccountContinue?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
            "Data(ngpSignupReturningAccountContinue=$ngpSignupReturningAccountContinue)"
  }

  /**
   * Object returned by the mutation field. __typename is the concrete GraphQL type name selected
   * in the document, and signupFlowState holds the fields brought in through ...signupFlowState.
   * Both are non-null, so the object cannot exist without the flow state.
   */
  class NgpSignupReturningAccountContinue(
    val __typename: String,
    val signupFlowState: com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
  ) {
    /**
     * Compares the type name first, then defers to SignupFlowState's own equals for the fragment
     * data.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue) {
        return false
      }
      val that = other as NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue

      if (this.__typename != that.__typename) {
        return false
      }
      if (this.signupFlowState != that.signupFlowState) {
        return false
      }

      return true
    }

    /**
     * The result is 31 * hash(__typename) + hash(signupFlowState), so this value tracks whatever
     * hashCode the fragment class defines.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (signupFlowState.hashCode())
      return result
    }

    override fun toString(): String =
            "NgpSignupReturningAccountContinue(__typename=$__typename, signupFlowState=$signupFlowState)"
  }

  companion object {
    /**
     * ${'$'} emits a literal dollar sign, because a bare $ in a Kotlin string starts a template.
     * The document hardcodes isTrialOnly: true, so that argument cannot be set from this class.
     * The fragments are reached through spreads: signupFlowState spreads modeFields, which
     * branches on each NGPSignupMode subtype, and the leaf fragments locValue and
     * locFormattedValue take $locale. That is why the operation declares $locale even though the
     * mutation field itself takes only flowKey.
     */
    val OPERATION_DOCUMENT: String
      get() =
            "mutation NgpSignupReturningAccountContinue(${'$'}flowKey: String!, ${'$'}locale: String) { " +
                    "ngpSignupReturningAccountContinue(flowKey: ${'$'}flowKey, isTrialOnly: true) { " +
                    "__typename " +
                    "...signupFlowState " +
                    "} " +
                    "} " +
                    " " +
                    "fragment locValue on LocalizedString { value(locale: ${'$'}locale) } " +
                    " " +
                    "fragment textInputConfig on AcquisitionTextInputConfiguration { " +
                    "label { value } " +
                    "validationPattern " +
                    "masked " +
                    "minLength " +
                    "maxLength " +
                    "value " +
                    "} " +
                    " " +
                    "fragment consentFields on AcquisitionConsent { " +
                    "consentKey " +
                    "required " +
                    "label { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "isPreChecked " +
                    "} " +
                    " " +
                    "fragment locFormattedValue on LocalizedFormattedString { " +
                    "value(locale: ${'$'}locale, format: HTML) " +
                    "} " +
                    " " +
                    "fragment modeFields on NGPSignupMode { " +
                    "__typename " +
                    "... on NGPSignupRegistrationMode { " +
                    "title { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "description { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "email { " +
                    "__typename " +
                    "...textInputConfig " +
                    "} " +
                    "password { " +
                    "__typename " +
                    "...textInputConfig " +
                    "} " +
                    "consents { " +
                    "__typename " +
                    "...consentFields " +
                    "} " +
                    "submit { " +
                    "label { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "} " +
                    "privacyStatementURL " +
                    "footerLines { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "} " +
                    "... on NGPSignupOrderConfirmMode { " +
                    "title { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "} " +
                    "... on NGPSignupMembershipActiveMode { " +
                    "account { " +
                    "ownerGuid " +
                    "isNonMember " +
                    "} " +
                    "} " +
                    "... on NGPSignupReturningAccountMode { " +
                    "title { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "description { " +
                    "__typename " +
                    "...locFormattedValue " +
                    "} " +
                    "continue { " +
                    "label { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "} " +
                    "} " +
                    "... on NGPSignupAccountConfirmMode { " +
                    "title { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "description { " +
                    "__typename " +
                    "...locFormattedValue " +
                    "} " +
                    "disclaimer { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "primaryConsent { " +
                    "__typename " +
                    "...consentFields " +
                    "} " +
                    "consents { " +
                    "__typename " +
                    "...consentFields " +
                    "} " +
                    "termsOfUseURL " +
                    "privacyStatementURL " +
                    "footerLines { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "accept { " +
                    "label { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "} " +
                    "} " +
                    "... on NGPSignupCopyLinkMode { " +
                    "title { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "description { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "planFeatures { " +
                    "icon " +
                    "description { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "} " +
                    "copyLinkInstruction { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "copyLink { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "deferCopyLink { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "signOut { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "} " +
                    "} " +
                    " " +
                    "fragment signupFlowState on NGPSignupFlowState { " +
                    "flowKey " +
                    "mode { " +
                    "__typename " +
                    "...modeFields " +
                    "} " +
                    "error { " +
                    "reason " +
                    "alert { " +
                    "title { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "message { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "errorCode " +
                    "dismissAction { " +
                    "label { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "} " +
                    "secondaryAction { " +
                    "label { " +
                    "__typename " +
                    "...locValue " +
                    "} " +
                    "} " +
                    "} " +
                    "} " +
                    "}"
  }
}
