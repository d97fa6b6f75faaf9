/*
 * Describes the GraphQL mutation that updates one player privacy setting. The single input object
 * is written out as the $input variable by the variables adapter, and the UpdatePrivacySetting
 * response adapter reads the reply into Data. The result field's concrete type is reported in
 * __typename. The success branch carries the setting string and the error branch an optional
 * description, each matching one of the two inline fragments in OPERATION_DOCUMENT. Equality and
 * hashing of the mutation rest only on input, so they follow whatever equals and hashCode
 * NGPPlayerPrivacy_UpdatePrivacySettingInput defines.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpdatePrivacySettingResponseAdapter as NpgPrivacySettingUpdateMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NpgPrivacySettingUpdateMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NGPPlayerPrivacyUpdatePrivacySettingSelections as NpgPrivacySettingUpdateMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_UpdatePrivacySettingInput
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * input is non-null, matching the NGPPlayerPrivacy_UpdatePrivacySettingInput! declaration in the
 * document.
 */
class NpgPrivacySettingUpdateMutation(
        val input: NGPPlayerPrivacy_UpdatePrivacySettingInput
) : m0_2<NpgPrivacySettingUpdateMutation.Data> {
  override fun id(): String = "970e4834-9b0b-4131-a05b-7e901e09ba57"

  override fun name(): String = "NpgPrivacySettingUpdate"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Wraps the UpdatePrivacySetting response adapter through b_2.d with the arguments false, 1 and
   * null as given.
   */
  override fun adapter(): a_2<NpgPrivacySettingUpdateMutation.Data> =
          b_2.d(NpgPrivacySettingUpdateMutation_ResponseAdapter.UpdatePrivacySetting, false, 1, null)

  /**
   * Passes this instance so the variables adapter can write input under the $input name that the
   * document declares.
   */
  override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: z_2,
      withNulls: Boolean) {
    NpgPrivacySettingUpdateMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", Mutation.mutationDefinition)
          .d(NpgPrivacySettingUpdateMutationSelections.selections).c()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NpgPrivacySettingUpdateMutation) {
      return false
    }
    val that = other as NpgPrivacySettingUpdateMutation

    if (this.input != that.input) {
      return false
    }

    return true
  }

  /**
   * Delegates to input.hashCode(), so two mutations with equal inputs hash alike, consistent with
   * equals.
   */
  override fun hashCode(): Int {
    var result = input.hashCode()
    return result
  }

  override fun toString(): String = "NpgPrivacySettingUpdateMutation(input=$input)"

  /**
   * Unlike the signup mutation's Data, this field is non-null, so a Data instance can only exist
   * with a result object present.
   */
  class Data(
    val ngpPlayerPrivacy_updatePrivacySetting: NgpPlayerPrivacy_updatePrivacySetting
  ) : com.apollographql.apollo.api.Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NpgPrivacySettingUpdateMutation.Data) {
        return false
      }
      val that = other as NpgPrivacySettingUpdateMutation.Data

      if (this.ngpPlayerPrivacy_updatePrivacySetting != that.ngpPlayerPrivacy_updatePrivacySetting) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = ngpPlayerPrivacy_updatePrivacySetting.hashCode()
      return result
    }

    override fun toString(): String =
            "Data(ngpPlayerPrivacy_updatePrivacySetting=$ngpPlayerPrivacy_updatePrivacySetting)"
  }

  /**
   * Each nullable branch matches one inline fragment in OPERATION_DOCUMENT. __typename carries the
   * concrete type the server returned, so checking it, or which branch is non-null, tells success
   * from error.
   */
  class NgpPlayerPrivacy_updatePrivacySetting(
    val __typename: String,
    val onNGPPlayerPrivacy_UpdatePrivacySettingSuccess: OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess?,
    val onNGPPlayerPrivacy_UpdatePrivacySettingError: OnNGPPlayerPrivacy_UpdatePrivacySettingError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NpgPrivacySettingUpdateMutation.NgpPlayerPrivacy_updatePrivacySetting) {
        return false
      }
      val that = other as NpgPrivacySettingUpdateMutation.NgpPlayerPrivacy_updatePrivacySetting

      if (this.__typename != that.__typename) {
        return false
      }
      if (this.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess != that.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess) {
        return false
      }
      if (this.onNGPPlayerPrivacy_UpdatePrivacySettingError != that.onNGPPlayerPrivacy_UpdatePrivacySettingError) {
        return false
      }

      return true
    }

    /**
     * Nested 31-based hash with each null branch counted as 0. For a __typename hash h, a success
     * hash s and a null error, the result is 31*(31*h + s) + 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPPlayerPrivacy_UpdatePrivacySettingSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayerPrivacy_UpdatePrivacySettingError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
            "NgpPlayerPrivacy_updatePrivacySetting(__typename=$__typename, onNGPPlayerPrivacy_UpdatePrivacySettingSuccess=$onNGPPlayerPrivacy_UpdatePrivacySettingSuccess, onNGPPlayerPrivacy_UpdatePrivacySettingError=$onNGPPlayerPrivacy_UpdatePrivacySettingError)"
  }

  /**
   * setting is non-null, so a success branch always carries the setting string the server
   * returned.
   */
  class OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(
    val setting: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess) {
        return false
      }
      val that = other as NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess

      if (this.setting != that.setting) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = setting.hashCode()
      return result
    }

    override fun toString(): String =
            "OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(setting=$setting)"
  }

  /**
   * description is nullable, so an error branch may arrive with no message and callers need a
   * fallback text.
   */
  class OnNGPPlayerPrivacy_UpdatePrivacySettingError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingError) {
        return false
      }
      val that = other as NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingError

      if (this.description != that.description) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = description?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
            "OnNGPPlayerPrivacy_UpdatePrivacySettingError(description=$description)"
  }

  companion object {
    /**
     * ${'$'} emits the literal $ of the GraphQL variable. The document selects only setting on
     * success and only description on error, so no other field of either type reaches the Data
     * classes.
     */
    val OPERATION_DOCUMENT: String
      get() =
            "mutation NpgPrivacySettingUpdate(${'$'}input: NGPPlayerPrivacy_UpdatePrivacySettingInput!) { " +
                    "ngpPlayerPrivacy_updatePrivacySetting(input: ${'$'}input) { " +
                    "__typename " +
                    "... on NGPPlayerPrivacy_UpdatePrivacySettingSuccess { " +
                    "setting " +
                    "} " +
                    "... on NGPPlayerPrivacy_UpdatePrivacySettingError { " +
                    "description " +
                    "} " +
                    "} " +
                    "}"
  }
}
