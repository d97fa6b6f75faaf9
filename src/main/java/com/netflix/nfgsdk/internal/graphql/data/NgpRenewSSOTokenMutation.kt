/*
 * Describes the NgpRenewSSOToken GraphQL mutation, which sends one SSO token and gets back either
 * a renewed token or a reason it was not renewed. An instance carries the single variable.
 * serializeVariables hands the whole instance to RenewSSOTokenVariables for writing, and adapter()
 * points at RenewSSOTokenAdapters.Data for reading the reply into the nested Data, RenewSSOToken
 * and fragment classes. document() and rootField() supply the operation text and selection tree
 * for the same request. Equality and hashing follow the held values, so two requests for the same
 * token compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.RenewSSOTokenAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.SsoTokenInput as RenewSSOTokenVariables
import com.netflix.nfgsdk.internal.graphql.data.selections.RenewSSOTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.SsoTokenNotRenewedReason
import p3.g_2

/**
 * ssoToken is the only variable and is non-null, matching the document's declaration of $ssoToken
 * as String!.
 */
class NgpRenewSSOTokenMutation(
  val ssoToken: String
) : m0_2<NgpRenewSSOTokenMutation.Data> {
  /**
   * Fixed identifier returned unchanged for every instance, whatever token it holds.
   */
  override fun id(): String = "8a700d3e-e3c3-4841-9acd-5d5f782427da"

  override fun name(): String = "NgpRenewSSOToken"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is NgpRenewSSOTokenMutation) return false

    // Only ssoToken takes part, which keeps equals consistent with hashCode below.
    if (ssoToken != other.ssoToken) return false

    return true
  }

  override fun hashCode(): Int = ssoToken.hashCode()

  override fun document(): String = OPERATION_DOCUMENT

  override fun toString(): String = "NgpRenewSSOTokenMutation(ssoToken=" + ssoToken + ")"

  override fun rootField(): com.apollographql.apollo.api.CompiledField =
    q_2
      .a_2("data", LoggingSchema.mutationDefinition)
      .d(RenewSSOTokenSelections.selections())
      .c()

  /**
   * The whole operation is passed rather than just the token, and withDefaultValues is not
   * forwarded, so the output does not vary with that flag.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: z_2, withDefaultValues: Boolean) {
    RenewSSOTokenVariables.write(writer, this, customScalarAdapters)
  }

  override fun adapter(): com.apollographql.apollo.api.a_2<Data> = b_2.d(RenewSSOTokenAdapters.Data, false)

  /**
   * renewSSOToken is nullable, so a reply may carry no result at all and callers must check for
   * null before looking at either branch.
   */
  data class Data(
    val renewSSOToken: RenewSSOToken?
  ) : com.apollographql.apollo.api.Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (renewSSOToken != other.renewSSOToken) return false

      return true
    }

    override fun hashCode(): Int = renewSSOToken?.hashCode() ?: 0

    override fun toString(): String = "Data(renewSSOToken=" + renewSSOToken + ")"
  }

  /**
   * __typename names the concrete result type; under GraphQL inline-fragment rules only the
   * fragment whose type condition matches it (SSOTokenRenewed or SSOTokenNotRenewed) receives
   * fields, so callers tell the outcome apart by which of the two is non-null.
   */
  data class RenewSSOToken(
    val __typename: String,
    val onSSOTokenRenewed: OnSSOTokenRenewed?,
    val onSSOTokenNotRenewed: OnSSOTokenNotRenewed?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is RenewSSOToken) return false

      if (__typename != other.__typename) return false
      if (onSSOTokenRenewed != other.onSSOTokenRenewed) return false
      if (onSSOTokenNotRenewed != other.onSSOTokenNotRenewed) return false

      return true
    }

    override fun hashCode(): Int {
      // Combines fields with the usual 31 multiplier, counting nulls as 0: with both fragments
      // null the result is 961 * __typename.hashCode(), wrapping on Int overflow.
      var i = __typename.hashCode()
      i = 31 * i + (onSSOTokenRenewed?.hashCode() ?: 0)
      i = 31 * i + (onSSOTokenNotRenewed?.hashCode() ?: 0)
      return i
    }

    override fun toString(): String =
      "RenewSSOToken(__typename=" +
        __typename +
        ", onSSOTokenRenewed=" +
        onSSOTokenRenewed +
        ", onSSOTokenNotRenewed=" +
        onSSOTokenNotRenewed +
        ")"
  }

  data class OnSSOTokenRenewed(
    val ssoToken: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OnSSOTokenRenewed) return false

      if (ssoToken != other.ssoToken) return false

      return true
    }

    override fun hashCode(): Int = ssoToken.hashCode()

    override fun toString(): String = "OnSSOTokenRenewed(ssoToken=" + ssoToken + ")"
  }

  /**
   * reason may be null, so a not-renewed result can arrive without a stated cause.
   */
  data class OnSSOTokenNotRenewed(
    val reason: SsoTokenNotRenewedReason?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OnSSOTokenNotRenewed) return false

      if (reason != other.reason) return false

      return true
    }

    override fun hashCode(): Int = reason?.hashCode() ?: 0

    override fun toString(): String = "OnSSOTokenNotRenewed(reason=" + reason + ")"
  }

  companion object {
    /**
     * A getter, so the string is rebuilt on each access; its fields and fragments describe the
     * same response that RenewSSOTokenSelections and RenewSSOTokenAdapters handle.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation NgpRenewSSOToken(\$ssoToken: String!) { " +
          "renewSSOToken(ssoToken: \$ssoToken) { " +
          "__typename " +
          "... on SSOTokenRenewed { ssoToken } " +
          "... on SSOTokenNotRenewed { reason } " +
          "} " +
          "}"
  }
}
