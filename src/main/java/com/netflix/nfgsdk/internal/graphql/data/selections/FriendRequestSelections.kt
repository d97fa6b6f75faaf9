/*
 * Builds, on first use of the object, the Apollo compiled selection tree for reading the current
 * player's received friendship invitations. The lists nest bottom-up: the player selection feeds
 * each invitation's sender, the invitations hang off the current player's id, and that sits under
 * the nullable ngpCurrentPlayer root field that fields() returns. Each list refers only to lists
 * declared above it, because object properties initialise top to bottom, so moving a list below
 * the one that uses it would make it read that list before it is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.BlockedFragment as InvitationSenderDetailsSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidence as InvitationSenderSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceSelections as PlayerDetailsSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.KidsMode as CurrentPlayerResultType
import com.netflix.nfgsdk.internal.graphql.data.type.ComplexOperation as FriendshipInvitationType
import com.netflix.nfgsdk.internal.graphql.data.type.ID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset as PlayerResultType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as TimestampType

// Compiled selections for the current player's received friendship invitations.
object FriendRequestSelections {
  /**
   * The sender is read as __typename plus four inline fragments, all with the NGPPlayer condition.
   * When the response's __typename is NGPPlayer, the fields of all four fragments merge into one
   * player object. __typename is what lets the parser make that match.
   */
  private val playerSelections = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(PlayerSelections.fields()).build(),
    CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(PlayerDetailsSelections.presence).build(),
    CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(InvitationSenderSelections.getFields()).build(),
    CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(InvitationSenderDetailsSelections.fields()).build(),
  )
  private val senderSelections = listOf(
    CompiledField.Builder("createdAt", TimestampType.type.notNull()).build(),
    CompiledField.Builder("readAt", TimestampType.type).build(),
    CompiledField.Builder("sender", PlayerResultType.ngpPlayerType.notNull())
      .selections(playerSelections)
      .build(),
  )
  /**
   * The invitations field renders as [T!]!. An empty list is valid, but a null list or a null
   * entry breaks the declared non-null contract.
   */
  private val friendSelections = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder(
      "friendshipReceivedInvitations",
      FriendshipInvitationType.type.notNull().list().notNull(),
    )
      .selections(senderSelections)
      .build(),
  )

  /**
   * The id and invitations fields apply only when the current player's __typename is
   * NGPCurrentPlayer.
   */
  private val currentPlayerSelections = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(friendSelections).build(),
  )

  private val ngpCurrentPlayerSelections = listOf(
    CompiledField.Builder("ngpCurrentPlayer", CurrentPlayerResultType.putMetric.CompositeMetrics)
      .selections(currentPlayerSelections)
      .build(),
  )

  /**
   * Returns the same read-only list on every call rather than building a new tree.
   */
  @JvmStatic
  fun fields(): List<CompiledSelection> = ngpCurrentPlayerSelections
}
