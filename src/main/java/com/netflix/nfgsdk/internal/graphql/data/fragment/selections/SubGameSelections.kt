/*
 * Defines the selection for an optional sub-game object with two nullable strings, a link and a
 * subtitle; GameSelections reuses it through an inline fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SubGameType as SubGame

// Selection set: { subGame { universalLinkUri displaySubtitle } }
object SubGameSelections {
  /**
   * Declared ahead of subGameField so it is already set when that list is built during object
   * initialization.
   */
  private val linkFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("universalLinkUri", GraphQLString.type).build(),
    CompiledField.Builder("displaySubtitle", GraphQLString.type).build()
  )

  public val subGameField: List<CompiledSelection> = listOf(
    CompiledField.Builder("subGame", SubGame.type).selections(linkFields).build()
  )
}
