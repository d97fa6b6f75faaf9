/*
 * Describes a GraphQL query, NgpPlayerPrivacyBlocks, that fetches the current player's blocks,
 * each with its creation time and the blocked player's details selected through the playerFields
 * fragment. The response is parsed by the adapter into nested classes that mirror the query text
 * one level at a time: Data, then NgpCurrentPlayer, then OnNGPCurrentPlayer, then each Block, then
 * its Player. The query takes no variables, so nothing is serialized and every instance is
 * interchangeable with any other.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.type.Query as showBlockPlayerModal
import p3.g_2

class CpuMetricsCollector() : s0_2<CpuMetricsCollector.Data> {
  /**
   * Returns the query text from the companion; the nested classes below mirror its selection set
   * field for field, so a change to one needs the matching change in the other.
   */
  override fun document(): String = getMetric()

  override fun name(): String = "NgpPlayerPrivacyBlocks"

  override fun id(): String =
      "e8a43778-732f-44f7-b5ef-5a4a03559858"

  override fun adapter(): com.apollographql.apollo.api.a_2<Data> =
      com.apollographql.apollo.api.b_2.d(com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerBlocksQueryResponseAdapter.CurrentPlayer, false)

  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", showBlockPlayerModal.type)
      .d(com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerBlocksSelections.selections)
      .c()

  /**
   * Left empty because the query text declares no variables.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: z_2, withDefaults: Boolean) {
  }

  /**
   * With no variables there is nothing to compare, so any two instances of exactly this runtime
   * class are equal, while a subclass instance is not; hashCode is built from the class to stay
   * consistent with this.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * createdAt is typed Any, so equality and hashing of a block depend on the equals and hashCode
   * of whatever object the adapter stores there.
   */
  class Block(
    val createdAt: Any,
    val player: Player
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Block) return false
      if (createdAt != other.createdAt) return false
      if (player != other.player) return false
      return true
    }

    // Combines fields with the multiplier 31. For example, createdAt hash 2 and player hash 5 give
    // 31 * 2 + 5 = 67.
    override fun hashCode(): Int {
      var result = createdAt.hashCode()
      result = 31 * result + player.hashCode()
      return result
    }

    override fun toString(): String = "Block(createdAt=$createdAt, player=$player)"
  }

  /**
   * ngpCurrentPlayer is nullable, so callers must handle a response with no current player;
   * hashCode falls back to 0 in that case.
   */
  class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?
  ) : com.apollographql.apollo.api.Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpCurrentPlayer != other.ngpCurrentPlayer) return false
      return true
    }

    override fun hashCode(): Int = ngpCurrentPlayer?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
  }

  /**
   * __typename carries the concrete type name, while onNGPCurrentPlayer holds the fields of the
   * inline fragment on NGPCurrentPlayer and is declared non-null here.
   */
  class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpCurrentPlayer) return false
      if (__typename != other.__typename) return false
      if (onNGPCurrentPlayer != other.onNGPCurrentPlayer) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onNGPCurrentPlayer.hashCode()
      return result
    }

    override fun toString(): String = "NgpCurrentPlayer(__typename=$__typename, onNGPCurrentPlayer=$onNGPCurrentPlayer)"
  }

  /**
   * blocks compares by List equality, so two values match only when they have the same blocks in
   * the same order; two empty lists are equal.
   */
  class OnNGPCurrentPlayer(
    val id: String,
    val blocks: List<Block>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPCurrentPlayer) return false
      if (id != other.id) return false
      if (blocks != other.blocks) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + blocks.hashCode()
      return result
    }

    override fun toString(): String = "OnNGPCurrentPlayer(id=$id, blocks=$blocks)"
  }

  /**
   * playerFields holds the result of the playerFields fragment (id, handle and profile icon),
   * typed ExtLogger as it stands.
   */
  class Player(
    val __typename: String,
    val playerFields: ExtLogger
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Player) return false
      if (__typename != other.__typename) return false
      if (playerFields != other.playerFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerFields.hashCode()
      return result
    }

    override fun toString(): String = "Player(__typename=$__typename, playerFields=$playerFields)"
  }

  /**
   * The query and its fragment share one string. The fragment asks for a square 320 profile icon
   * and reads either a url or an unavailable-error message, depending on the icon's __typename.
   */
  companion object {
    /**
     * GraphQL document of this query.
     */
    fun getMetric(): String =
        "query NgpPlayerPrivacyBlocks { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id blocks { createdAt player { __typename ...playerFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"
  }
}
