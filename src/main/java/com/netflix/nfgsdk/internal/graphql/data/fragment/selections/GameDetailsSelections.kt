/*
 * Builds the compiled GraphQL selection tree for a game's details as one static list. Small
 * private lists of leaf fields are declared first and then attached as sub-selections to object
 * fields in metrics. Kotlin initializes object properties from top to bottom, so those lists must
 * stay above metrics; otherwise they would still be null when metrics is built. The arguments for
 * the synopsis, tagline and both artwork fields are fixed literal maps. The similar games reuse
 * fragment selections from two other selection objects, and getSelections hands out the finished
 * list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState as ArtworkImageTypes
import com.netflix.nfgsdk.internal.graphql.data.type.Game as ArtworkTypes
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as CommonTypes
import com.netflix.nfgsdk.internal.graphql.data.type.GameDeveloper as DeveloperTypes
import com.netflix.nfgsdk.internal.graphql.data.type.GamePlayFeatures as FeatureTypes
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as IntTypes
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientation as OrientationTypes
import com.netflix.nfgsdk.internal.graphql.data.type.Logger as SynopsisTypes
import com.netflix.nfgsdk.internal.graphql.data.type.TaglineMessage as TaglineTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.ArtworkFragment as GameExtraSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameSelections as GameBaseSelections
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Compiled GraphQL field selections of a game's details.
 */
object GameDetailsSelections {
    private val commonFields = CommonTypes.type
    private val intFields = IntTypes.type
    /**
     * Unlike the two fields above, this keeps the Game type object itself rather than its type.
     * metrics reads the argument definitions firstContextArgument, taglineRequestArgument and
     * secondParamsArgument from it, and calls type.list() on it for similarGames.
     */
    private val artworkFields = ArtworkTypes

    /**
     * Sub-selection of contextualSynopsis; both leaves are nullable strings.
     */
    private val text: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("text", StringType.type).build(),
            CompiledField.Builder("evidenceKey", StringType.type).build(),
        )
    /**
     * Sub-selection of taglineMessage.
     */
    private val tagline: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("tagline", StringType.type).build(),
        )
    /**
     * Sub-selection of developer, a single nullable name.
     */
    private val name: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("name", StringType.type).build(),
        )
    /**
     * Sub-selection of features. modes is a nullable list whose items are non-null strings, and
     * the player counts use the integer scalar. requiresConnectivity and hasControllerSupport are
     * typed as plain nullable strings.
     */
    private val game: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("modes", StringType.type.notNull().list()).build(),
            CompiledField.Builder("maximumPlayers", IntScalarType.type).build(),
            CompiledField.Builder("minimumPlayers", IntScalarType.type).build(),
            CompiledField.Builder("requiresConnectivity", StringType.type).build(),
            CompiledField.Builder("hasControllerSupport", StringType.type).build(),
        )
    /**
     * Sub-selection of horizontalArtworks; verticalArtworks uses link, which selects the same key
     * and url pair.
     */
    private val keyUrl: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("key", StringType.type).build(),
            CompiledField.Builder("url", StringType.type).build(),
        )
    private val link: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("key", StringType.type).build(),
            CompiledField.Builder("url", StringType.type).build(),
        )
    /**
     * Selections for each similarGames item. The non-null __typename lets each item be matched
     * against the type conditions. Both inline fragments are conditioned on Game, so for a Game
     * item the fields of GameBaseSelections.collectorFields and GameExtraSelections.fields are
     * read together.
     */
    private val gameFragments: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment
                .Builder("Game", listOf("Game"))
                .selections(GameBaseSelections.collectorFields)
                .build(),
            CompiledFragment
                .Builder("Game", listOf("Game"))
                .selections(GameExtraSelections.fields)
                .build(),
        )

    /**
     * Every argument value is a literal map fixed here, so no operation variables are involved.
     * artworks is requested twice: once with GAME_ART_HORIZONTAL and width 450, once with
     * GAME_ART_VERTICAL and width 608. GraphQL rejects two fields with the same response key but
     * different arguments, so the aliases horizontalArtworks and verticalArtworks keep the two
     * results apart. Both requests ask for format WEBP, list WEBP and JPG in formats, and pass
     * CLOSEST and DEFAULT as the match and scale strategies.
     */
    private val metrics: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("contextualSynopsis", SynopsisTypes.type)
                .arguments(
                    listOf(
                        CompiledArgument
                            .Builder(artworkFields.firstContextArgument)
                            .value(mapOf("textEvidenceUiContext" to "ODP"))
                            .build(),
                    ),
                ).selections(text)
                .build(),
            CompiledField.Builder("orientation", OrientationTypes.type).build(),
            CompiledField.Builder("deviceCompatibility", StringType.type).build(),
            CompiledField.Builder("supportedLanguages", StringType.type.notNull().list()).build(),
            CompiledField.Builder("version", StringType.type).build(),
            CompiledField.Builder("releaseYear", IntScalarType.type).build(),
            CompiledField.Builder("taglineMessage", TaglineTypes.type)
                .arguments(
                    listOf(
                        CompiledArgument
                            .Builder(artworkFields.taglineRequestArgument)
                            .value(mapOf("typedUiContext" to "ODP"))
                            .build(),
                    ),
                ).selections(tagline)
                .build(),
            CompiledField.Builder("developer", DeveloperTypes.type).selections(name).build(),
            CompiledField.Builder("features", FeatureTypes.type).selections(game).build(),
            CompiledField.Builder("artworks", ArtworkImageTypes.type.notNull().list())
                .alias("horizontalArtworks")
                .arguments(
                    listOf(
                        CompiledArgument
                            .Builder(artworkFields.secondParamsArgument)
                            .value(
                                mapOf(
                                    "artworkType" to "GAME_ART_HORIZONTAL",
                                    "format" to "WEBP",
                                    "formats" to listOf("WEBP", "JPG"),
                                    "dimension" to
                                        mapOf(
                                            "width" to 450,
                                            "matchStrategy" to "CLOSEST",
                                            "scaleStrategy" to "DEFAULT",
                                        ),
                                ),
                            ).build(),
                    ),
                ).selections(keyUrl)
                .build(),
            CompiledField.Builder("artworks", ArtworkImageTypes.type.notNull().list())
                .alias("verticalArtworks")
                .arguments(
                    listOf(
                        CompiledArgument
                            .Builder(artworkFields.secondParamsArgument)
                            .value(
                                mapOf(
                                    "artworkType" to "GAME_ART_VERTICAL",
                                    "format" to "WEBP",
                                    "formats" to listOf("WEBP", "JPG"),
                                    "dimension" to
                                        mapOf(
                                            "width" to 608,
                                            "matchStrategy" to "CLOSEST",
                                            "scaleStrategy" to "DEFAULT",
                                        ),
                                ),
                            ).build(),
                    ),
                ).selections(link)
                .build(),
            CompiledField.Builder(
                "similarGames",
                artworkFields.type.list(),
            ).selections(gameFragments)
                .build(),
        )

    @JvmStatic
    fun getSelections(): List<CompiledSelection> = metrics
}
