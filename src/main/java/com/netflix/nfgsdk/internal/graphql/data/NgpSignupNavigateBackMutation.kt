/*
 * Describes the NgpSignupNavigateBack GraphQL mutation for an Apollo client: it supplies the
 * operation id, name and text, writes the flowKey and locale variables through the variables
 * adapter, and hands back the response adapter that parses the reply into Data. An Apollo client
 * uses document() or id() to send the request and serializeVariables to fill in the variables. It
 * then reads the JSON result with adapter(), along the selection tree from rootField(). The reply
 * carries one nullable node whose signupFlowState fragment holds the next state of the signup
 * flow. Equality and hashing rest only on flowKey and locale, so two mutations with the same
 * inputs count as the same operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SignupNavigateBackResponseAdapter as NgpSignupNavigateBackMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.SignupNavigateBackVariablesAdapter as NgpSignupNavigateBackMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.NGPSignupNavigateBackSelections as NgpSignupNavigateBackMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * flowKey is a non-null String, matching String! in the document, while locale may be null,
 * matching the optional String variable; locale is never passed to the mutation field itself, only
 * to the value fields inside the locValue and locFormattedValue fragments.
 */
class NgpSignupNavigateBackMutation(public val flowKey: String, public val locale: String?) : Mutation<NgpSignupNavigateBackMutation.Data> {
  public override fun id(): String = "68e75d73-1575-4e85-9b25-d49b87215914"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "NgpSignupNavigateBack"

  public override fun serializeVariables(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing is handed entirely to the variables adapter, which receives this instance and reads
    // flowKey and locale from it; withDefaultValues is not passed on.
    NgpSignupNavigateBackMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the generated field adapter into an object adapter, so the top-level JSON object
   * of the reply is read into Data.
   */
  public override fun adapter(): Adapter<Data> = NgpSignupNavigateBackMutationResponseAdapter.SignupNavigateBackAdapter.obj()

  /**
   * Root of the compiled selection tree, named data and typed by MutationType.mutationDefinition,
   * with the generated selections beneath it; these selections mirror the fields requested in
   * OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      MutationType.mutationDefinition).selections(NgpSignupNavigateBackMutationSelections.selections).build()

  /**
   * Value comparison in order: same reference, then type, then flowKey, then locale; two null
   * locales count as equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NgpSignupNavigateBackMutation) {
      return false
    }
    if (flowKey != other.flowKey) {
      return false
    }
    if (locale != other.locale) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result = flowKey.hashCode()
    // A null locale adds 0, so for a flowKey hash h and no locale the result is 31 * h; equal
    // mutations therefore get equal hashes.
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "NgpSignupNavigateBackMutation(flowKey=${flowKey}, locale=${locale})"

  /**
   * The single field is nullable, so a reply whose ngpSignupNavigateBack is null parses to
   * Data(null) and callers must check for it.
   */
  public data class Data(
    public val ngpSignupNavigateBack: NgpSignupNavigateBack?,
  ) : Mutation.Data

  /**
   * __typename holds the GraphQL type name sent by the server; signupFlowState is the parsed
   * signupFlowState fragment and is required.
   */
  public data class NgpSignupNavigateBack(
    public val __typename: String,
    public val signupFlowState: SignupFlowState,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NgpSignupNavigateBack) {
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

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Same 31-multiplier scheme as the outer class, taken over __typename first and then
      // signupFlowState.
      result = 31 * result + signupFlowState.hashCode()
      return result
    }

    public override fun toString(): String =
        "NgpSignupNavigateBack(__typename=${__typename}, signupFlowState=${signupFlowState})"
  }

  /**
   * The document declares flowKey as String! and locale as String; modeFields picks a separate
   * field set for each NGPSignupMode subtype, and signupFlowState gathers flowKey, that mode and
   * any error alert.
   */
  public companion object {
    // Minified operation document, built on each access.
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation NgpSignupNavigateBack(${'$'}flowKey: String!, ${'$'}locale: String) { ngpSignupNavigateBack(flowKey: ${'$'}flowKey) { __typename ...signupFlowState } }  " +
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
