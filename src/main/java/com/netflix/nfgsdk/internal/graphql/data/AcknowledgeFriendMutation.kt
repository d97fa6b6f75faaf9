/*
 * Defines the acknowledgeFriend GraphQL mutation: an instance carries the input list, has it
 * written as the $input variable, and supplies the fixed operation text, id and name used to send
 * it. The nested data classes mirror the response selection set, and the adapter returned by
 * adapter() turns a reply into Data. The result field is polymorphic, so which nested object is
 * filled depends on the concrete type the server reports in __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeFriendMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.InputVariablesAdapter as AcknowledgeFriendMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_AcknowledgeNotificationInput
import p3.g_2

/**
 * Each element becomes one entry of the non-null list variable $input; as a data class, two
 * instances holding equal lists compare equal.
 */
data class AcknowledgeFriendMutation(val input: List<NGPSocial_AcknowledgeNotificationInput>) : m0_2<AcknowledgeFriendMutation.Data> {
  data class Data(val ngpSocial_acknowledgeFriend: NgpSocial_acknowledgeFriend) : com.apollographql.apollo.api.Mutation.Data

  /**
   * Holds one nullable field per inline fragment in OPERATION_DOCUMENT (success, error, error
   * outcome), and __typename names the concrete type the server returned.
   */
  data class NgpSocial_acknowledgeFriend(
    val __typename: String,
    val onNGPSocial_AcknowledgeNotificationSuccess: OnNGPSocial_AcknowledgeNotificationSuccess?,
    val onNGPSocial_AcknowledgeNotificationError: OnNGPSocial_AcknowledgeNotificationError?,
    val onNGPSocial_ErrorOutcome: OnNGPSocial_ErrorOutcome?
  )

  data class OnNGPSocial_AcknowledgeNotificationSuccess(
    val notifications: List<Notification>?,
    val ngpCurrentPlayer: NgpCurrentPlayer?
  )

  /**
   * readAt is typed Any?, so no specific Kotlin type is fixed for that value here.
   */
  data class Notification(val readAt: Any?)

  data class NgpCurrentPlayer(val id: String)

  data class OnNGPSocial_AcknowledgeNotificationError(val developerMessage: String?)

  data class OnNGPSocial_ErrorOutcome(val developerMessage: String?)

  /**
   * A constant, so every instance reports the same id whatever its input.
   */
  override fun id(): String = "a95e3de8-4fd6-40e9-85e9-2ed370f5677c"

  override fun name(): String = "acknowledgeFriend"

  override fun document(): String = OPERATION_DOCUMENT

  // Root "data" field typed as the schema's mutation type, with this operation's selections.
  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", MutationType.mutationDefinition).d(AcknowledgeFriendMutationSelections.selections).c()

  override fun adapter(): a_2<Data> = b_2.d(AcknowledgeFriendMutation_ResponseAdapter.Data, false)

  /**
   * The variables adapter is handed the whole operation object rather than the input list alone.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: z_2, withUnknownFields: Boolean) {
    AcknowledgeFriendMutation_VariablesAdapter.write(writer, this, customScalarAdapters)
  }

  companion object {
    // GraphQL document sent for this operation.
    val OPERATION_DOCUMENT: String
      get() = "mutation acknowledgeFriend(\$input: [NGPSocial_AcknowledgeNotificationInput!]!) { ngpSocial_acknowledgeFriend(input: \$input) { __typename ... on NGPSocial_AcknowledgeNotificationSuccess { notifications { readAt } ngpCurrentPlayer { id } } ... on NGPSocial_AcknowledgeNotificationError { developerMessage } ... on NGPSocial_ErrorOutcome { developerMessage } } }"
  }
}
