/*
 * Compiled selection tree for ngpFriendship_removeFriend, built like the accept-invitation tree:
 * leaf lists first, then type-conditioned fragments, then the root field that takes the input
 * variable. The result is one of three types: a success that carries playerId, or one of two
 * errors that carry a description. Only the root list can be reached from outside, through
 * selections.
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
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipRemoveFriendOutcomeType as RemoveFriendResultType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Compiled selection set of the `ngpFriendship_removeFriend` field.
 */
object RemoveFriendSelections {
  private val playerIdField: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "playerId",
    type = IdType.type
  ).build()
)
  private val descriptionNotFound: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "description",
    type = StringType.type
  ).build()
)
  private val descriptionRemoveError: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "description",
    type = StringType.type
  ).build()
)
  /**
   * __typename is selected so the reader can tell which fragment applies. A response typed
   * NGPFriendship_RemoveFriendError reads only description from descriptionRemoveError, and a type
   * outside the three possibleTypes gets only __typename.
   */
  private val removeFriendFragments: List<CompiledSelection> = listOf(
  CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
  CompiledFragment.Builder(
      typeCondition = "NGPFriendship_RemoveFriendSuccess",
      possibleTypes = listOf("NGPFriendship_RemoveFriendSuccess")
    ).selections(playerIdField).build(),
  CompiledFragment.Builder(
      typeCondition = "NGPFriendship_FriendshipNotFoundError",
      possibleTypes = listOf("NGPFriendship_FriendshipNotFoundError")
    ).selections(descriptionNotFound).build(),
  CompiledFragment.Builder(
      typeCondition = "NGPFriendship_RemoveFriendError",
      possibleTypes = listOf("NGPFriendship_RemoveFriendError")
    ).selections(descriptionRemoveError).build()
)
  /**
   * The argument definition comes from LoggingSchema.inputDefinition, the same one the
   * accept-invitation field uses, and its value is taken from the input variable at run time.
   */
  private val removeFriendSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "ngpFriendship_removeFriend",
    type = RemoveFriendResultType.type.notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(
        LoggingSchema.inputDefinition
      ).value(CompiledVariable("input")).build()
    )).selections(removeFriendFragments).build()
)
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = removeFriendSelections
}
