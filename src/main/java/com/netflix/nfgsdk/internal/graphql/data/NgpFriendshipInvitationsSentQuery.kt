/*
 * Describes a GraphQL query with no variables that fetches the current player's sent friendship
 * invitations, each with a creation time and the receiver's player fields. document() returns the
 * query text built in the companion object. adapter() supplies the parser that turns the response
 * JSON into the nested Data classes. rootField() supplies the compiled selection tree rooted at
 * the query type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.s0_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.SentInvitationsQueryAdapters as NgpFriendshipInvitationsSentQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger as PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerSelections as NgpFriendshipInvitationsSentQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as RootQuery
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

class NgpFriendshipInvitationsSentQuery : s0_2<NgpFriendshipInvitationsSentQuery.Data> {
  override fun document(): String =
      query()

  override fun id(): String = "491d7026-b6bf-4918-9e0c-bc76544691b3"

  override fun name(): String = "NgpFriendshipInvitationsSent"

  override fun adapter(): Adapter<Data> =
      NgpFriendshipInvitationsSentQueryResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", RootQuery.type)
      .selections(NgpFriendshipInvitationsSentQuerySelections.root)
      .build()

  override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The operation has no variables.
  }

  /**
   * The operation carries no variables, so equality rests only on the class: any two instances are
   * interchangeable, and hashCode matches by hashing the class as well.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * ngpCurrentPlayer is nullable, so callers must handle a response whose top-level field came
   * back null before reaching the invitation list.
   */
  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?
  ) : com.apollographql.apollo.api.Query.Data

  data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer
  )

  data class OnNGPCurrentPlayer(
    val id: String,
    val friendshipSentInvitations: List<FriendshipSentInvitation>
  )

  /**
   * createdAt is typed Any, so callers have to check its runtime type before treating it as a
   * timestamp.
   */
  data class FriendshipSentInvitation(
    val createdAt: Any,
    val receiver: Receiver
  )

  data class Receiver(
    val __typename: String,
    val playerFields: PlayerFields
  )

  companion object {
    /**
     * The fragment text is appended because the receiver selection spreads ...playerFields;
     * without it, the document would reference an undefined fragment. The profile icon is
     * requested at SQUARE_320 and comes back either as a url or as an error message.
     */
    fun query(): String = "query NgpFriendshipInvitationsSent { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipSentInvitations { createdAt receiver { __typename ...playerFields } } } } } " + " fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"
  }
}
