/*
 * Defines the NgpAccountUpgrade GraphQL mutation for the Apollo client, carrying two variables:
 * required signup options and an optional locale. Apollo writes the variables to JSON through
 * serializeVariables and sends them with the operation text from the companion, or with the fixed
 * id. The JSON response is parsed through adapter() into Data. Data holds a nullable upgrade
 * result whose flow state is the SignupFlowState fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeMutation_ResponseAdapter as ResponseAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpgradeMutationWriter as VariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.e.SystemMetricsCollector as Selections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * locale is nullable because the document declares $locale as String without "!". The mutation
 * field itself takes only options, and locale is read only by the value(locale:) arguments inside
 * the localized-string fragments.
 */
data class NgpAccountUpgradeMutation(
  val options: NGPSignupOptions,
  val locale: String?
) : Mutation<NgpAccountUpgradeMutation.Data> {
  override fun name(): String = "NgpAccountUpgrade"

  override fun document(): String = Companion.operationDocument()

  /**
   * The id is a constant and does not depend on the variable values, so every instance of this
   * mutation reports the same id.
   */
  override fun id(): String = "da76b9dc-12d0-4e8f-be27-bf5aad0410b7"

  override fun serializeVariables(writer: ResponseWriter, scalarTypeAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
      // Writing is delegated to the writer object, and the scalar adapters are passed along so
      // that any custom scalars inside options are written with the client's configured adapters.
      VariablesSerializer.write(writer, this, scalarTypeAdapters)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = ResponseAdapters.Data.obj()

  /**
   * The root field is named "data" and typed by the mutation definition. Its selection set comes
   * from Selections.diff().
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.mutationDefinition).selections(Selections.diff()).build()

  /**
   * ngpAccountUpgrade is null whenever the server returns null for that field.
   */
  data class Data(
    val ngpAccountUpgrade: NgpAccountUpgrade?
  ) : Mutation.Data

  /**
   * __typename is requested next to the fragment spread in the document, so it is always present
   * when the object is parsed.
   */
  data class NgpAccountUpgrade(
    val __typename: String,
    val signupFlowState: SignupFlowState
  )

  /**
   * In the document text, ${'$'} yields a literal dollar sign; a bare $options would be taken as
   * Kotlin string interpolation.
   */
  companion object {
    // GraphQL text of the mutation together with all fragments it uses
    fun operationDocument(): String = "mutation NgpAccountUpgrade(${'$'}options: NGPSignupOptions!, ${'$'}locale: String) { ngpAccountUpgrade(options: ${'$'}options) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
