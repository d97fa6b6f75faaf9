/*
 * Models a GraphQL mutation that rejects a friendship invitation, with one required input object
 * as its only variable. serializeVariables hands that input to a dedicated variables adapter, and
 * the response adapter builds Data. Data's single result field carries __typename plus one
 * nullable slot for each `... on` branch in the document. A caller can use that typename, or
 * whichever slot is filled, to tell the three outcomes apart: success, which carries senderId, and
 * the not-found and general error cases, which each carry a description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RejectInvitationAdapters as NgpFriendshipRejectInvitationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipRejectInvitationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RejectInvitationSelections as NgpFriendshipRejectInvitationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RejectInvitationInput as NgpFriendshipRejectInvitationInput
import com.apollographql.apollo.api.json.JsonWriter

/**
 * As a data class, its equality and hashCode come from input, so two mutations built with equal
 * input compare equal.
 */
data class NgpFriendshipRejectInvitationMutation(
  val input: NgpFriendshipRejectInvitationInput
) : Mutation<NgpFriendshipRejectInvitationMutation.Data> {
  override fun id(): String = "a86a4fd4-1bf0-4e16-8bcf-a5628cf6f410"

  override fun name(): String = "NgpFriendshipRejectInvitation"

  override fun document(): String = documentText

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The document declares $input as a non-null NGPFriendship_RejectInvitationInput, so the value
    // written here must fit that type for the request to be valid.
    NgpFriendshipRejectInvitationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = NgpFriendshipRejectInvitationResponseAdapter.RejectInvitationFieldAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      MutationType.mutationDefinition).selections(NgpFriendshipRejectInvitationSelections.selections).build()

  data class Data(
    val ngpFriendship_rejectInvitation: NgpFriendship_rejectInvitation
  ) : Mutation.Data

  /**
   * The three inline fragments in documentText map to these three fields, one field per `... on`
   * branch. Each is nullable because a reply names only one concrete type in __typename.
   */
  data class NgpFriendship_rejectInvitation(
    val __typename: String,
    val onNGPFriendship_RejectInvitationSuccess: OnNGPFriendship_RejectInvitationSuccess?,
    val onNGPFriendship_InvitationNotFoundError: OnNGPFriendship_InvitationNotFoundError?,
    val onNGPFriendship_RejectInvitationError: OnNGPFriendship_RejectInvitationError?
  )

  data class OnNGPFriendship_RejectInvitationSuccess(
    val senderId: String?
  )

  data class OnNGPFriendship_InvitationNotFoundError(
    val description: String?
  )

  data class OnNGPFriendship_RejectInvitationError(
    val description: String?
  )

  companion object {
    // GraphQL document sent for this operation
    val documentText: String
      get() = "mutation NgpFriendshipRejectInvitation(\$input: NGPFriendship_RejectInvitationInput!) { ngpFriendship_rejectInvitation(input: \$input) { __typename ... on NGPFriendship_RejectInvitationSuccess { senderId } ... on NGPFriendship_InvitationNotFoundError { description } ... on NGPFriendship_RejectInvitationError { description } } }"
  }
}
