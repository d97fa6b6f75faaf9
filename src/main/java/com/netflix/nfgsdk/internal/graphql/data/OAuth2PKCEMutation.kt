/*
 * Describes a GraphQL mutation with no variables that starts an OAuth2 PKCE exchange. Nothing is
 * serialized as variables, and the response adapter reads the reply into Data. Data holds
 * oAuth2PKCEInit, whose outcome object carries codeChallenge, state and authorize_url. Because the
 * operation holds no state, every instance equals every other and all share one hash code.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.OAuth2PKCEInitOperationAdapter as OAuth2PKCEMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.OAuth2PkceInitSelections as OAuth2PKCEMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as Mutation
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * No constructor parameters, so each request sent through this class is identical and only the
 * response differs.
 */
class OAuth2PKCEMutation() : m0_2<OAuth2PKCEMutation.Data> {
  override fun id(): String = "0cce3d94-fa3a-4227-b32b-7f2ba335d119"

  override fun name(): String = "OAuth2PKCE"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Wraps the OAuth2PKCEInitDataAdapter through b_2.d with the arguments false, 1 and null as
   * given.
   */
  override fun adapter(): a_2<OAuth2PKCEMutation.Data> =
          b_2.d(OAuth2PKCEMutation_ResponseAdapter.OAuth2PKCEInitDataAdapter, false, 1, null)

  override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: z_2,
      withNulls: Boolean) {
    // This operation has no variables.
  }

  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", Mutation.mutationDefinition)
          .d(OAuth2PKCEMutationSelections.selections).c()

  /**
   * There are no fields to compare, so any two instances are equal. Null or an object of any other
   * class yields false.
   */
  override fun equals(other: Any?): Boolean =
          other != null && other.javaClass == OAuth2PKCEMutation::class.java

  /**
   * Uses the KClass hash, so every instance returns the same value, consistent with equals
   * treating them all as equal.
   */
  override fun hashCode(): Int = OAuth2PKCEMutation::class.hashCode()

  class Data(
    val oAuth2PKCEInit: OAuth2PKCEInit
  ) : com.apollographql.apollo.api.Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OAuth2PKCEMutation.Data) {
        return false
      }
      val that = other as OAuth2PKCEMutation.Data

      if (this.oAuth2PKCEInit != that.oAuth2PKCEInit) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = oAuth2PKCEInit.hashCode()
      return result
    }

    override fun toString(): String = "Data(oAuth2PKCEInit=$oAuth2PKCEInit)"
  }

  /**
   * onOAuth2PKCEInitOutcome is non-null even though it comes from an inline fragment.
   * OAuth2PKCEInit can therefore only be built when the reply's object carries the
   * OAuth2PKCEInitOutcome fields.
   */
  class OAuth2PKCEInit(
    val __typename: String,
    val onOAuth2PKCEInitOutcome: OnOAuth2PKCEInitOutcome
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OAuth2PKCEMutation.OAuth2PKCEInit) {
        return false
      }
      val that = other as OAuth2PKCEMutation.OAuth2PKCEInit

      if (this.__typename != that.__typename) {
        return false
      }
      if (this.onOAuth2PKCEInitOutcome != that.onOAuth2PKCEInitOutcome) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onOAuth2PKCEInitOutcome.hashCode())
      return result
    }

    override fun toString(): String =
            "OAuth2PKCEInit(__typename=$__typename, onOAuth2PKCEInitOutcome=$onOAuth2PKCEInitOutcome)"
  }

  /**
   * codeChallenge is required, while state and authorize_url may be null, so callers must handle a
   * missing state or authorization URL.
   */
  class OnOAuth2PKCEInitOutcome(
    val codeChallenge: String,
    val state: String?,
    val authorize_url: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OAuth2PKCEMutation.OnOAuth2PKCEInitOutcome) {
        return false
      }
      val that = other as OAuth2PKCEMutation.OnOAuth2PKCEInitOutcome

      if (this.codeChallenge != that.codeChallenge) {
        return false
      }
      if (this.state != that.state) {
        return false
      }
      if (this.authorize_url != that.authorize_url) {
        return false
      }

      return true
    }

    /**
     * Null optional fields count as 0. With both state and authorize_url null, the result is
     * 31*(31*c + 0) + 0 = 961*c, where c is codeChallenge's hash.
     */
    override fun hashCode(): Int {
      var result = codeChallenge.hashCode()
      result = 31 * result + (state?.hashCode() ?: 0)
      result = 31 * result + (authorize_url?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
            "OnOAuth2PKCEInitOutcome(codeChallenge=$codeChallenge, state=$state, authorize_url=$authorize_url)"
  }

  companion object {
    /**
     * Selects the three outcome fields through one inline fragment. The operation declares no
     * variables, so the text needs no ${'$'} escapes.
     */
    val OPERATION_DOCUMENT: String
      get() =
            "mutation OAuth2PKCE { " +
                    "oAuth2PKCEInit { " +
                    "__typename " +
                    "... on OAuth2PKCEInitOutcome { " +
                    "codeChallenge " +
                    "state " +
                    "authorize_url " +
                    "} " +
                    "} " +
                    "}"
  }
}
