/*
 * Builds, once, when the object is first used, the tree of compiled selections that names the
 * response fields the ngpSocial_acknowledgeFriend mutation field asks for. The tree is assembled
 * bottom-up: leaf lists such as readAt and id are nested into notificationFields, those go into
 * the inline fragments keyed by __typename, and the fragments go under the top field, whose one
 * argument is bound to an operation variable. Object properties initialize in declaration order,
 * so each list must be declared above any list that uses it. Only selections is public, and it is
 * the same list object as acknowledgeFriend.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.KidsMode
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as TimestampType
import com.netflix.nfgsdk.internal.graphql.data.type.WebBridgeInit
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewDebug

/**
 * Compiled selection set of the `ngpSocial_acknowledgeFriend` field.
 */
object AcknowledgeFriendMutationSelections {
  /**
   * The timestamp is nullable, so a notification that has not been read comes back with a null
   * readAt.
   */
  private val readAt: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "readAt",
    type = TimestampType.type
  ).build()
)
  /**
   * id is marked notNull, so the compiled ngpCurrentPlayer selection states that a player object
   * always carries an id, and id is its only selected field. IdType here is the imported schema ID
   * type under an alias, not a Kotlin type.
   */
  private val id: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "id",
    type = IdType.type.notNull()
  ).build()
)
  /**
   * notifications is a nullable list of non-null entries. The list itself may be absent, but no
   * item in it may be null.
   */
  private val notificationFields: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "notifications",
    type = WebViewDebug.set().notNull().list()
  ).selections(readAt).build(),
  CompiledField.Builder(
    name = "ngpCurrentPlayer",
    type = KidsMode.putMetric.CompositeMetrics
  ).selections(id).build()
)
  /**
   * Selected only through the NGPSocial_AcknowledgeNotificationError fragment. Its type is the
   * plain string scalar with no notNull wrapper, so the field may be null. Its twin below serves
   * the shared error fragment.
   */
  private val developerMessage: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "developerMessage",
    type = StringType.type
  ).build()
)
  /**
   * This matches developerMessage exactly but is a separate list. Only the NGPSocial_ErrorOutcome
   * fragment below uses it.
   */
  private val developerMessageFallback: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "developerMessage",
    type = StringType.type
  ).build()
)
  /**
   * __typename comes first so the matching fragments can be chosen.
   * NGPSocial_AcknowledgeNotificationError matches both its own fragment and
   * NGPSocial_ErrorOutcome, so developerMessage is selected twice and read as one field. A type in
   * no list keeps only __typename.
   */
  private val acknowledgeFriendSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
  CompiledFragment.Builder(
      typeCondition = "NGPSocial_AcknowledgeNotificationSuccess",
      possibleTypes = listOf("NGPSocial_AcknowledgeNotificationSuccess")
    ).selections(notificationFields).build(),
  CompiledFragment.Builder(
      typeCondition = "NGPSocial_AcknowledgeNotificationError",
      possibleTypes = listOf("NGPSocial_AcknowledgeNotificationError")
    ).selections(developerMessage).build(),
  CompiledFragment.Builder(
      typeCondition = "NGPSocial_ErrorOutcome",
      possibleTypes = listOf(
      "NGPSocial_AcceptInvitationError",
      "NGPSocial_AcknowledgeNotificationError",
      "NGPSocial_AddPlayerBlockError",
      "NGPSocial_AssociatedPlayerFriendshipLimitError",
      "NGPSocial_CurrentPlayerFriendshipLimitError",
      "NGPSocial_RejectInvitationError",
      "NGPSocial_RemoveFriendError",
      "NGPSocial_RemovePlayerBlockError",
      "NGPSocial_SendInvitationError",
      "NGPSocial_UpdatePrivacySettingsError",
      "NGPSocial_WithdrawInvitationError"
      )
    ).selections(developerMessageFallback).build()
)
  /**
   * The argument reads the operation variable "input", and this string must match that variable's
   * declared name.
   */
  private val acknowledgeFriend: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "ngpSocial_acknowledgeFriend",
    type = WebBridgeInit.putMetric().notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(
        LoggingSchema.inputDefinition
      ).value(CompiledVariable("input")).build()
    )).selections(acknowledgeFriendSelections).build()
)
  /**
   * JvmName gives Java callers selections() rather than getSelections().
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = acknowledgeFriend
}
