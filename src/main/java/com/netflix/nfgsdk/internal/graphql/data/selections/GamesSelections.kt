/*
 * Builds compiled selections for the games query, which fetches games by ID through a gameId
 * variable. Each returned game selects its __typename and unifiedEntityId, then a Game fragment.
 * That fragment in turn holds six Game fragments, each taking its fields from a fragment
 * selections object. The private lists nest in declaration order, so gameFragments must exist
 * before gameIdFields, and both before games.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CompositeMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameArtworkFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameDetailsFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameStatusFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameSummaryFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StatefulSystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/** Compiled selections for the `games` query. */
object GamesSelections {
    /**
     * The six Game-typed fragments stay separate CompiledFragments rather than one merged list, so
     * each fragment's root selections apply unchanged on the same object. __typename comes first
     * so the concrete type is available when checking the Game type condition.
     */
    private val gameFragments: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(CompositeMetricsCollector.root).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(StatefulSystemMetricsCollector.root).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(GameSummaryFragmentSelections.root).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(GameDetailsFragmentSelections.root).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(GameArtworkFragmentSelections.root).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(GameStatusFragmentSelections.root).build()
    )

    private val gameIdFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledField.Builder("unifiedEntityId", s_2.b(GraphQLID.type)).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(gameFragments).build()
    )

    /**
     * The gameIds argument is a list holding a single CompiledVariable named gameId, so one ID
     * goes in per execution even though the field returns a list. The alias equals the field name,
     * so the result stays keyed as games.
     */
    @JvmStatic
    @get:JvmName("games")
    val games: List<CompiledSelection> = listOf(
        CompiledField.Builder("games", s_2.a(Game.type)).alias("games")
            .arguments(listOf(
                CompiledArgument.Builder(
                    Query.gameIdsArgument
                ).value(listOf(
                    CompiledVariable("gameId")
                )).build()
            ))
            .selections(gameIdFields)
            .build()
    )
}
