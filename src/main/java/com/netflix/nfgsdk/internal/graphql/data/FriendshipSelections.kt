/*
 * Describes, as a tree of Apollo compiled selections, which fields ngpFriendship_acceptInvitation
 * requests and how its result is split by concrete type. The leaf lists are wrapped in
 * type-conditioned fragments, and those fragments become the children of the root field, which is
 * the only list exposed through selections. The object's properties initialize from top to bottom,
 * so each list must be declared above any list that uses it, or it would still be null when it is
 * read.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.WifiConnection

/**
 * Compiled selection set of the `ngpFriendship_acceptInvitation` field.
 */
object FriendshipSelections {
  private val senderId: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "senderId",
    type = IdType.type
  ).build()
)
  /**
   * The four description lists hold the same single nullable string field, and each error fragment
   * points at its own list.
   */
  private val descriptionNotFound: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "description",
    type = StringType.type
  ).build()
)
  private val descriptionAcceptError: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "description",
    type = StringType.type
  ).build()
)
  private val descriptionCurrentLimit: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "description",
    type = StringType.type
  ).build()
)
  private val descriptionAssociatedLimit: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "description",
    type = StringType.type
  ).build()
)
  /**
   * __typename is selected as a non-null string beside the fragments because a fragment's fields
   * apply only when the returned type name is in its possibleTypes. For example, a result typed
   * NGPFriendship_InvitationNotFoundError carries only description from descriptionNotFound, while
   * NGPFriendship_AcceptInvitationSuccess carries only senderId.
   */
  private val acceptInvitationFragments: List<CompiledSelection> = listOf(
  CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
  CompiledFragment.Builder(
      typeCondition = "NGPFriendship_AcceptInvitationSuccess",
      possibleTypes = listOf("NGPFriendship_AcceptInvitationSuccess")
    ).selections(senderId).build(),
  CompiledFragment.Builder(
      typeCondition = "NGPFriendship_InvitationNotFoundError",
      possibleTypes = listOf("NGPFriendship_InvitationNotFoundError")
    ).selections(descriptionNotFound).build(),
  CompiledFragment.Builder(
      typeCondition = "NGPFriendship_AcceptInvitationError",
      possibleTypes = listOf("NGPFriendship_AcceptInvitationError")
    ).selections(descriptionAcceptError).build(),
  CompiledFragment.Builder(
      typeCondition = "NGPFriendship_CurrentPlayerFriendshipLimitError",
      possibleTypes = listOf("NGPFriendship_CurrentPlayerFriendshipLimitError")
    ).selections(descriptionCurrentLimit).build(),
  CompiledFragment.Builder(
      typeCondition = "NGPFriendship_AssociatedPlayerFriendshipLimitError",
      possibleTypes = listOf("NGPFriendship_AssociatedPlayerFriendshipLimitError")
    ).selections(descriptionAssociatedLimit).build()
)
  /**
   * The root field is non-null and takes one argument, defined by LoggingSchema.inputDefinition,
   * whose value is not fixed here but read from the operation variable named input when the
   * operation runs.
   */
  private val acceptInvitation: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "ngpFriendship_acceptInvitation",
    type = WifiConnection.set().notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(
        LoggingSchema.inputDefinition
      ).value(CompiledVariable("input")).build()
    )).selections(acceptInvitationFragments).build()
)
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = acceptInvitation
}
