/*
 * Builds the nested selection lists for a player's presence: an outer presence object holding a
 * status, an app with its game, and an activity time. Each private list feeds the next one up, so
 * they are declared innermost first.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerName as App
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPresence_PlayerPresence as Presence
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as PresenceStatus

// Selection set: { presence { status app { game { gameId title } } activeAt } }
object PresenceSelections {
  /**
   * These are the leaf fields of the game; only gameId is declared non-null, so title can come
   * back null.
   */
  private val gameIdAndTitle: List<CompiledSelection> = listOf(
    CompiledField.Builder("gameId", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build()
  )

  /**
   * Declaration order matters: each list is read while the next property initializes, and a list
   * declared later would still be null.
   */
  private val gameField: List<CompiledSelection> = listOf(
    CompiledField.Builder("game", Game.type).selections(gameIdAndTitle).build()
  )

  private val sessionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("status", PresenceStatus.type).build(),
    CompiledField.Builder("app", App.type).selections(gameField).build(),
    CompiledField.Builder("activeAt", DateTime.type).build()
  )

  /**
   * This is the only public list; presence, app, game, status and activeAt are all nullable, so
   * any level may be absent.
   */
  public val presence: List<CompiledSelection> = listOf(
    CompiledField.Builder("presence", Presence.type).selections(sessionFields).build()
  )
}
