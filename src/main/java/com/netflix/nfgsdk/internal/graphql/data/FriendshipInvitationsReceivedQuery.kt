/*
 * Defines a GraphQL query, taking no variables, that fetches the current player's received
 * friendship invitations for the Apollo runtime, which reads id, document, name, adapter and
 * rootField from it. The response is parsed into a nested tree: Data holds an optional
 * NgpCurrentPlayer, which holds OnNGPCurrentPlayer with the list of FriendshipReceivedInvitation
 * entries, each naming a Sender. Sender holds one object per fragment spread in the query text.
 * Every class compares and hashes field by field, so two parsed responses with the same content
 * are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.s0_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerInvitationsAdapter as FriendshipInvitationsReceivedQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger as PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.FriendRequestSelections as NgpCurrentPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import p3.g_2

public class FriendshipInvitationsReceivedQuery() : s0_2<FriendshipInvitationsReceivedQuery.Data> {

  /**
   * A constant that does not depend on OPERATION_DOCUMENT, so editing the query text leaves this
   * value unchanged.
   */
  public override fun id(): String = "d94192ee-594b-49f1-a35f-97cc748d592e"

  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Must match the operation name written after "query" in OPERATION_DOCUMENT.
   */
  public override fun name(): String = "NgpFriendshipInvitationsReceived"

  /**
   * The body is intentionally empty because OPERATION_DOCUMENT declares no variables.
   */
  public override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The query declares no variables.
  }


  /**
   * Response parsing is delegated to the CurrentPlayer object of the aliased adapter import,
   * wrapped with obj(). It has to produce the same Data tree that is declared below.
   */
  public override fun adapter(): Adapter<Data> = FriendshipInvitationsReceivedQueryAdapter.CurrentPlayer.obj()

  /**
   * Describes the response root as a field named data of the Query type. Its sub-selections come
   * from NgpCurrentPlayerSelections and should mirror the selection set in OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(NgpCurrentPlayerSelections.fields()).build()

  /**
   * With no variables there is nothing to compare, so equality and the hash depend only on the
   * runtime class, and any two instances count as equal.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  /**
   * ngpCurrentPlayer is nullable, so a response without a current player still parses into a Data
   * value.
   */
  public class Data(
    public val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) : com.apollographql.apollo.api.Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.ngpCurrentPlayer != other.ngpCurrentPlayer) return false
      return true
    }

    public override fun hashCode(): Int {
      // Kotlin's hashCode on a null reference returns 0, so a Data without a player hashes to 0
      // instead of throwing.
      var result = ngpCurrentPlayer.hashCode()
      return result
    }

    public override fun toString(): String = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
  }

  /**
   * Holds the __typename together with the result of the inline fragment "... on
   * NGPCurrentPlayer", which this class declares non-null.
   */
  public class NgpCurrentPlayer(
    public val __typename: String,
    public val onNGPCurrentPlayer: OnNGPCurrentPlayer,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpCurrentPlayer) return false
      if (this.__typename != other.__typename) return false
      if (this.onNGPCurrentPlayer != other.onNGPCurrentPlayer) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Fields are combined with the usual 31 multiplier. For example, hashes of 1 and 2 give 31 *
      // 1 + 2 = 33.
      result = 31 * result + onNGPCurrentPlayer.hashCode()
      return result
    }

    public override fun toString(): String = "NgpCurrentPlayer(__typename=$__typename, onNGPCurrentPlayer=$onNGPCurrentPlayer)"
  }

  public class OnNGPCurrentPlayer(
    public val id: String,
    public val friendshipReceivedInvitations: List<FriendshipReceivedInvitation>,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPCurrentPlayer) return false
      if (this.id != other.id) return false
      if (this.friendshipReceivedInvitations != other.friendshipReceivedInvitations) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + friendshipReceivedInvitations.hashCode()
      return result
    }

    public override fun toString(): String = "OnNGPCurrentPlayer(id=$id, friendshipReceivedInvitations=$friendshipReceivedInvitations)"
  }

  /**
   * createdAt and readAt are typed Any, so equality and hashing rely on whatever objects the
   * scalar adapters return for them. readAt may be null.
   */
  public class FriendshipReceivedInvitation(
    public val createdAt: Any,
    public val readAt: Any?,
    public val sender: Sender,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FriendshipReceivedInvitation) return false
      if (this.createdAt != other.createdAt) return false
      if (this.readAt != other.readAt) return false
      if (this.sender != other.sender) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = createdAt.hashCode()
      // A null readAt adds 0 here, because hashCode on a null reference returns 0.
      result = 31 * result + readAt.hashCode()
      result = 31 * result + sender.hashCode()
      return result
    }

    public override fun toString(): String = "FriendshipReceivedInvitation(createdAt=$createdAt, readAt=$readAt, sender=$sender)"
  }

  /**
   * Each of the four fragment objects corresponds to one spread in the sender selection:
   * playerFields, presenceFields, socialEvidenceFields and blockFields. All four take part in
   * equality and hashing.
   */
  public class Sender(
    public val __typename: String,
    public val playerFields: PlayerFields,
    public val presenceFields: PresenceFields,
    public val socialEvidenceFields: SocialEvidenceFields,
    public val blockFields: BlockFields,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Sender) return false
      if (this.__typename != other.__typename) return false
      if (this.playerFields != other.playerFields) return false
      if (this.presenceFields != other.presenceFields) return false
      if (this.socialEvidenceFields != other.socialEvidenceFields) return false
      if (this.blockFields != other.blockFields) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerFields.hashCode()
      result = 31 * result + presenceFields.hashCode()
      result = 31 * result + socialEvidenceFields.hashCode()
      result = 31 * result + blockFields.hashCode()
      return result
    }

    public override fun toString(): String = "Sender(__typename=$__typename, playerFields=$playerFields, presenceFields=$presenceFields, socialEvidenceFields=$socialEvidenceFields, blockFields=$blockFields)"
  }

  public companion object {
    /**
     * Returns the query text followed by the four fragment definitions it spreads. The profile
     * icon size is fixed inline as SQUARE_320 rather than being passed as a variable.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query NgpFriendshipInvitationsReceived { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipReceivedInvitations { createdAt readAt sender { __typename ...playerFields ...presenceFields ...socialEvidenceFields ...blockFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"
  }
}
