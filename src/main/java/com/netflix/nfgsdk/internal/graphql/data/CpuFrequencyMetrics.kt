/*
 * Defines a GraphQL mutation that sends an accept-invitation input and models its reply. Variables
 * are written by CpuMetricsCollectorInitializer.writeInput, and the reply is read by
 * ProcFileReader.AcceptInvitationAdapter into Data. Data holds one result object that carries
 * __typename and one nullable field for each inline fragment in the document. Equality and hashing
 * depend only on input.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.c.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.FriendshipSelections as CpuFrequencyMetricsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_AcceptInvitationInput as UiLocale
import p3.g_2

class CpuFrequencyMetrics(
  val input: UiLocale
) : Mutation<CpuFrequencyMetrics.Data> {
  /**
   * obj() wraps the generated field adapter so that it reads the reply's JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = ProcFileReader.AcceptInvitationAdapter.obj()

  override fun document(): String = Document.operationDocument()

  /**
   * Compares only input, so two operations with equal inputs are equal, matching hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CpuFrequencyMetrics) {
      return false
    }
    return input == other.input
  }

  override fun hashCode(): Int = input.hashCode()

  /**
   * A constant identifier that does not vary with input.
   */
  override fun id(): String = "8f996549-3032-4f2f-b8c3-37a8163317e8"

  /**
   * Matches the operation name declared in the document text.
   */
  override fun name(): String = "NgpFriendshipAcceptInvitation"

  /**
   * The root field is named "data" and typed by the schema's mutation definition, with the
   * selections of the imported selections object.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", LoggingSchema.mutationDefinition).selections(CpuFrequencyMetricsSelections.selections).build()

  /**
   * Writes the variables from this operation's input; withDefaults is not passed on.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    CpuMetricsCollectorInitializer.writeInput(writer, this, customScalarAdapters)
  }

  override fun toString(): String = "NgpFriendshipAcceptInvitationMutation(input=$input)"

  data class Data(
    val ngpFriendship_acceptInvitation: NgpFriendship_acceptInvitation
  ) : Mutation.Data

  /**
   * __typename names the concrete result type, and each nullable field mirrors one "... on"
   * fragment of the document.
   */
  data class NgpFriendship_acceptInvitation(
    val __typename: String,
    val onNGPFriendship_AcceptInvitationSuccess: OnNGPFriendship_AcceptInvitationSuccess?,
    val onNGPFriendship_InvitationNotFoundError: OnNGPFriendship_InvitationNotFoundError?,
    val onNGPFriendship_AcceptInvitationError: OnNGPFriendship_AcceptInvitationError?,
    val onNGPFriendship_CurrentPlayerFriendshipLimitError: OnNGPFriendship_CurrentPlayerFriendshipLimitError?,
    val onNGPFriendship_AssociatedPlayerFriendshipLimitError: OnNGPFriendship_AssociatedPlayerFriendshipLimitError?
  )

  /**
   * ```
   * {
   *   senderId,
   * }
   * ```
   */
  data class OnNGPFriendship_AcceptInvitationSuccess(
    val senderId: String?
  )

  /**
   * ```
   * {
   *   description,
   * }
   * ```
   */
  data class OnNGPFriendship_InvitationNotFoundError(
    val description: String?
  )

  /**
   * ```
   * {
   *   description,
   * }
   * ```
   */
  data class OnNGPFriendship_AcceptInvitationError(
    val description: String?
  )

  /**
   * ```
   * {
   *   description,
   * }
   * ```
   */
  data class OnNGPFriendship_CurrentPlayerFriendshipLimitError(
    val description: String?
  )

  /**
   * ```
   * {
   *   description,
   * }
   * ```
   */
  data class OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
    val description: String?
  )

  companion object Document {
    /**
     * Escaping the dollar signs keeps Kotlin from reading $input as a template, so the server
     * receives the literal variable name.
     */
    fun operationDocument(): String = ("mutation NgpFriendshipAcceptInvitation(\$input: NGPFriendship_AcceptInvitationInput!) { ngpFriendship_acceptInvitation(input: \$input) { __typename ... on NGPFriendship_AcceptInvitationSuccess { senderId } ... on NGPFriendship_InvitationNotFoundError { description } ... on NGPFriendship_AcceptInvitationError { description } ... on NGPFriendship_CurrentPlayerFriendshipLimitError { description } ... on NGPFriendship_AssociatedPlayerFriendshipLimitError { description } } }")
  }
}
