/*
 * Declares the selections Apollo uses to request and parse a game: non-null id fields, a nullable
 * title and a tag list with display names. It also pulls in selections from two other selection
 * objects through inline fragments on Game.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.EntityTag as GameTag
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameContentAdvisorySelections as GameFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString

// Game fields plus two inline fragments on "Game" that add further selections.
object GameSelections {
  /**
   * Declared before collectorFields because object properties initialize in order; if it were
   * declared later, it would still be null when the tags field is built.
   */
  private val displayNameFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("displayName", GraphQLString.type).build()
  )

  /**
   * Both fragments carry the same Game type condition, so a response typed Game gets both sets of
   * fields.
   */
  public val collectorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("gameId", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("unifiedEntityId", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("tags", GameTag.type.list()).selections(displayNameFields).build(),
    CompiledFragment.Builder("Game", listOf("Game")).selections(GameFragmentSelections.gameFields).build(),
    CompiledFragment.Builder("Game", listOf("Game")).selections(SubGameSelections.subGameField).build()
  )
}
