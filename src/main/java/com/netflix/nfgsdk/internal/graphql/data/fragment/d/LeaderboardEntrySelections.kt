/*
 * Builds a fixed Apollo selection tree for one ranked leaderboard entry: three Int fields plus a
 * nested player object. The player object requests __typename and, when its runtime type matches
 * NGPPlayer, the fields from PublicIdentity.getFields(). Both lists are built once when the object
 * initializes, and selections hands out the outer one.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset as NGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PublicIdentity

/** Compiled selections of a ranked entry: position, rank, stat value and the player. */
object LeaderboardEntrySelections {
    /**
     * __typename is selected next to the fragment so the response carries the concrete type that
     * the NGPPlayer type condition is checked against.
     */
    private val playerFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(PublicIdentity.getFields()).build()
    )

    /**
     * This list reads playerFields, and object properties initialize top to bottom, so
     * playerFields must stay declared above it or this list would capture null.
     */
    private val entryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("position", s_2.b(GraphQLInt.type)).build(),
        CompiledField.Builder("rank", s_2.b(GraphQLInt.type)).build(),
        CompiledField.Builder("statValueAsInt", s_2.b(GraphQLInt.type)).build(),
        CompiledField.Builder("player", s_2.b(NGPPlayer.ngpPlayerType)).selections(playerFields).build()
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = entryFields
}
