/*
 * Describes, as compiled selections, the shape of the ngpCurrentPlatformGame query result. Small
 * field lists are built first and nested bottom-up. The sunset and trial-status lists feed the
 * signup-level fields, the url/key pair feeds artwork, and everything hangs under one root field.
 * Properties initialize in declaration order, so each list must be declared before any list that
 * embeds it, or it would still be null when read.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.type.ActionFailed
import com.netflix.nfgsdk.internal.graphql.data.type.ActionTracked
import com.netflix.nfgsdk.internal.graphql.data.type.ActionWithStructuredTracked
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as Date
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType as GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ValidateInputRejected

/** Compiled selections for the `ngpCurrentPlatformGame` query. */
object CurrentPlatformGameSelections {
    private val sunsetFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpSunsetDate", Date.type).build(),
        CompiledField.Builder("ngpDisplaySunsetWarning", GraphQLBoolean.type).build()
    )

    private val gameTrialFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("gameTrialStatus", NGP_GameTrialStatus.type).build()
    )

    /**
     * The url and key selected on the returned artwork object; nested under the artwork field
     * below.
     */
    private val urlKeyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", GraphQLString.type).build(),
        CompiledField.Builder("key", GraphQLString.type).build()
    )

    /**
     * Game fields, including artwork requested with a fixed literal argument rather than a
     * variable. Every use of this selection carries the same values: app-icon artwork in WEBP,
     * width 200 matched by CLOSEST and scaled by DEFAULT, with its url and key. Changing the icon
     * size or format means editing that map.
     */
    private val artworkFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "gameId",
            s_2.b(
                GraphQLInt.type
            )
        ).build(),
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("artwork", LoggerState.type)
            .arguments(listOf(
                CompiledArgument.Builder(
                    Game.firstParamsArgument
                ).value(
                    mapOf(
                        "artworkType" to "APP_ICON",
                        "format" to "WEBP",
                        "dimension" to mapOf(
                            "width" to 200,
                            "matchStrategy" to "CLOSEST",
                            "scaleStrategy" to "DEFAULT"
                        )
                    )
                ).build()
            ))
            .selections(urlKeyFields)
            .build(),
        CompiledField.Builder("hasBeenPlayed", s_2.b(GraphQLBoolean.type)).build()
    )

    /**
     * Children of the root field: ngpGameSunset, ngpSignupConfig and game each nest one of the
     * lists above, while ngpReleaseStatus is a leaf.
     */
    private val signupFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpReleaseStatus", ActionFailed.type).build(),
        CompiledField.Builder("ngpGameSunset", ActionWithStructuredTracked.type).selections(sunsetFields).build(),
        CompiledField.Builder("ngpSignupConfig", ValidateInputRejected.type()).selections(gameTrialFields).build(),
        CompiledField.Builder("game", Game.type).selections(artworkFields).build()
    )

    /**
     * Public entry point, exposed to Java as a static currentPlatformGame() getter; it stays last
     * because it reads signupFields during initialization.
     */
    @JvmStatic
    @get:JvmName("currentPlatformGame")
    val currentPlatformGame: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpCurrentPlatformGame", ActionTracked.type)
            .selections(signupFields)
            .build()
    )
}
