/*
 * Describes, as nested Apollo compiled selections, what a query reads under ngpCurrentPlayer: the
 * player's id and, for each block entry, its creation time and the blocked player. The private
 * lists are built from the inside out, and each one is passed to its parent field through
 * selections(). Object properties initialize from top to bottom, so each inner list is declared
 * above the list that uses it. Only the root selections list is public.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.KidsMode
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsEnd as SocialListBlocksEnd

/**
 * Compiled selection set of the ngpCurrentPlayer field with the blocked players.
 */
object CurrentPlayerBlocksSelections {
  /**
   * Used for each blocked player: it reads __typename and then the shared player fragment's
   * fields. The fragment applies only when the returned type is NGPPlayer.
   */
  private val __NGPPlayer_NGPPlayer = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(PlayerSelections.fields()).build()
  )

  /**
   * Selection for each element of blocks. Both createdAt and player are marked non-null, so an
   * entry lacking either one does not match this shape.
   */
  private val __PlayerInBlock = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "player",
      type = PreferredLanguageReset.ngpPlayerType.notNull()
    ).selections(__NGPPlayer_NGPPlayer).build()
  )

  /**
   * blocks is a non-null list of non-null entries. An empty list is valid, but a null list or a
   * null element is not.
   */
  private val __NGPCurrentPlayer_NgpCurrentPlayer = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "blocks",
      type = SocialListBlocksEnd.type.notNull().list().notNull()
    ).selections(__PlayerInBlock).build()
  )

  /**
   * The current-player fields are read only through a fragment on NGPCurrentPlayer, after
   * __typename.
   */
  private val __NgpCurrentPlayer = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPCurrentPlayer",
      possibleTypes = listOf("NGPCurrentPlayer")
    ).selections(__NGPCurrentPlayer_NgpCurrentPlayer).build()
  )

  /**
   * The root field's type carries no notNull, so ngpCurrentPlayer itself may come back null.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlayer",
      type = KidsMode.putMetric.CompositeMetrics
    ).selections(__NgpCurrentPlayer).build()
  )
}
