/*
 * Converts the CpuFrequencyMetrics type, imported as GameDetails, and its nested types between
 * JSON and objects. GameDetailsAdapter is the entry point and hands each nested object to the
 * matching adapter through obj(), which opens and closes the JSON object around the nested read or
 * write. Each fromJson reads keys in whatever order they arrive and builds its result when
 * selectName reports that no known name is left. Each toJson writes every key in RESPONSE_NAMES
 * order, so the two directions mirror each other. SimilarGameAdapter rewinds its reader to read
 * one object twice, which is why its entries are wrapped with obj(true).
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientation as Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotOrientation_ResponseAdapter as OrientationAdapter
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetrics as GameDetails

object GameDetailsAdapters {
    /**
     * Both fields are optional: a key that is absent or JSON null leaves its value null.
     */
    object ContextualSynopsisAdapter : Adapter<GameDetails.ContextualSynopsis> {
        /**
         * The position of each name is the number matched in fromJson's when, so the list and the
         * branches must be reordered together.
         */
        val RESPONSE_NAMES:List<String> = listOf("text", "evidenceKey")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GameDetails.ContextualSynopsis {
            var text: String? = null
            var evidenceKey: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> evidenceKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else ->
                        return GameDetails.ContextualSynopsis(
                            text = text,
                            evidenceKey = evidenceKey
                        )
                }
            }
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GameDetails.ContextualSynopsis,
        ) {
            // Every key is written, with an explicit null for a missing value, so the output
            // always carries both names.
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("evidenceKey")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.evidenceKey)
        }
    }

    /**
     * Reads and writes the single optional name of GameDetails.Developer in the same way as the
     * other one-field adapters here.
     */
    object DeveloperAdapter : Adapter<GameDetails.Developer> {
        val RESPONSE_NAMES:List<String> = listOf("name")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GameDetails.Developer {
            var name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else ->
                        return GameDetails.Developer(
                            name = name
                        )
                }
            }
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GameDetails.Developer,
        ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * All five fields are optional, and an absent key leaves its field null.
     */
    object FeaturesAdapter : Adapter<GameDetails.Features> {
        val RESPONSE_NAMES:List<String> = listOf("modes", "maximumPlayers", "minimumPlayers", "requiresConnectivity", "hasControllerSupport")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GameDetails.Features {
            var modes: List<String>? = null
            var maximumPlayers: Int? = null
            var minimumPlayers: Int? = null
            // These two are kept as nullable strings, not booleans, in both reading and writing.
            var requiresConnectivity: String? = null
            var hasControllerSupport: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The list as a whole may be null, but each entry goes through the
                    // non-nullable StringAdapter, so a null inside the list is not accepted.
                    0 -> modes = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> maximumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> minimumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> requiresConnectivity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> hasControllerSupport = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else ->
                        return GameDetails.Features(
                            modes = modes,
                            maximumPlayers = maximumPlayers,
                            minimumPlayers = minimumPlayers,
                            requiresConnectivity = requiresConnectivity,
                            hasControllerSupport = hasControllerSupport
                        )
                }
            }
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GameDetails.Features,
        ) {
            writer.name("modes")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.modes)
            writer.name("maximumPlayers")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumPlayers)
            writer.name("minimumPlayers")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumPlayers)
            writer.name("requiresConnectivity")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.requiresConnectivity)
            writer.name("hasControllerSupport")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.hasControllerSupport)
        }
    }

    /**
     * Top-level adapter. Every field of GameDetails is nullable here, so an object with none of
     * these keys still yields a GameDetails with all fields null.
     */
    object GameDetailsAdapter : Adapter<GameDetails> {
        /**
         * Example: releaseYear sits at position 5, so that key reaches branch 5 and is read by
         * NullableIntAdapter.
         */
        val RESPONSE_NAMES:List<String> = listOf("contextualSynopsis", "orientation", "deviceCompatibility", "supportedLanguages", "version", "releaseYear", "taglineMessage", "developer", "features", "horizontalArtworks", "verticalArtworks", "similarGames")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GameDetails {
            var contextualSynopsis: GameDetails.ContextualSynopsis? = null
            var orientation: Orientation? = null
            var deviceCompatibility: String? = null
            var supportedLanguages: List<String>? = null
            var version: String? = null
            var releaseYear: Int? = null
            var taglineMessage: GameDetails.TaglineMessage? = null
            var developer: GameDetails.Developer? = null
            var features: GameDetails.Features? = null
            var horizontalArtworks: List<GameDetails.HorizontalArtwork>? = null
            var verticalArtworks: List<GameDetails.VerticalArtwork>? = null
            var similarGames: List<GameDetails.SimilarGame?>? = null
            // Keys not in RESPONSE_NAMES are passed over by selectName, and the loop leaves only
            // through the return built from whatever was collected.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() enters the nested JSON object before ContextualSynopsisAdapter reads
                    // it and leaves it afterwards, and nullable() lets a JSON null give a null
                    // field without calling the inner adapter.
                    0 -> contextualSynopsis = ContextualSynopsisAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The orientation value is converted by the generated PinotOrientation
                    // adapter, with nullable() allowing JSON null.
                    1 -> orientation = OrientationAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> deviceCompatibility = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> supportedLanguages = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> releaseYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> taglineMessage = TaglineMessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    7 -> developer = DeveloperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> features = FeaturesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The list may be null, but its entries are read by the non-nullable obj()
                    // adapter, so the result type holds no null artworks.
                    9 -> horizontalArtworks = HorizontalArtworkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    10 -> verticalArtworks = VerticalArtworkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each entry so SimilarGameAdapter can rewind within it. The
                    // inner nullable() allows null entries and the outer one allows a null list,
                    // so a JSON value like [null, {...}] keeps the null in place.
                    11 -> similarGames = SimilarGameAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else ->
                        return GameDetails(
                            contextualSynopsis = contextualSynopsis,
                            orientation = orientation,
                            deviceCompatibility = deviceCompatibility,
                            supportedLanguages = supportedLanguages,
                            version = version,
                            releaseYear = releaseYear,
                            taglineMessage = taglineMessage,
                            developer = developer,
                            features = features,
                            horizontalArtworks = horizontalArtworks,
                            verticalArtworks = verticalArtworks,
                            similarGames = similarGames
                        )
                }
            }
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GameDetails,
        ) {
            // Keys are written in RESPONSE_NAMES order with the same adapter chains used in
            // fromJson, so written output reads back into an equal GameDetails.
            writer.name("contextualSynopsis")
            ContextualSynopsisAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualSynopsis)
            writer.name("orientation")
            OrientationAdapter.nullable().toJson(writer, customScalarAdapters, value.orientation)
            writer.name("deviceCompatibility")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceCompatibility)
            writer.name("supportedLanguages")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.supportedLanguages)
            writer.name("version")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
            writer.name("releaseYear")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.releaseYear)
            writer.name("taglineMessage")
            TaglineMessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.taglineMessage)
            writer.name("developer")
            DeveloperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.developer)
            writer.name("features")
            FeaturesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.features)
            writer.name("horizontalArtworks")
            HorizontalArtworkAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.horizontalArtworks)
            writer.name("verticalArtworks")
            VerticalArtworkAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.verticalArtworks)
            writer.name("similarGames")
            // This chain must match the one used in fromJson, including obj(true), so the nullable
            // entries and the list are written as they were read.
            SimilarGameAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.similarGames)
        }
    }

    /**
     * Holds an optional key and url for one entry of horizontalArtworks, with the same shape as
     * VerticalArtworkAdapter.
     */
    object HorizontalArtworkAdapter : Adapter<GameDetails.HorizontalArtwork> {
        val RESPONSE_NAMES:List<String> = listOf("key", "url")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GameDetails.HorizontalArtwork {
            var key: String? = null
            var url: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else ->
                        return GameDetails.HorizontalArtwork(
                            key = key,
                            url = url
                        )
                }
            }
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GameDetails.HorizontalArtwork,
        ) {
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * A similar-game entry is made of its __typename plus two fragments, GameFieldsFragment and
     * SystemMetrics, and each fragment is read from the whole object.
     */
    object SimilarGameAdapter : Adapter<GameDetails.SimilarGame> {
        val RESPONSE_NAMES:List<String> = listOf("__typename")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GameDetails.SimilarGame {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter is not nullable, so a JSON null for __typename fails here
                    // rather than at the missing-field check.
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // Each fragment adapter reads the same object again from its start
                        reader.rewind()
                        // Both reads depend on the buffered reader from obj(true) in
                        // GameDetailsAdapter, because an unbuffered stream cannot go back to the
                        // object's start.
                        val primaryGameFragment = GameFieldsFragment.GameFieldsAdapter.fromJson(reader, customScalarAdapters)
                        reader.rewind()
                        val secondaryGameFragment = SystemMetrics.SystemMetricsAdapter.fromJson(reader, customScalarAdapters)
                        // The missingField call for an absent __typename runs only after both
                        // fragment reads, because constructor arguments are evaluated after those
                        // lines.
                        return GameDetails.SimilarGame(
                            __typename = typename ?: missingField(reader, "__typename"),
                            gameSummary = primaryGameFragment,
                            gameArtwork = secondaryGameFragment
                        )
                    }
                }
            }
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GameDetails.SimilarGame,
        ) {
            // __typename is written first, and then each fragment adapter adds its own fields into
            // the same object, which the caller opens and closes.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            GameFieldsFragment.GameFieldsAdapter.toJson(writer, customScalarAdapters, value.gameSummary)
            SystemMetrics.SystemMetricsAdapter.toJson(writer, customScalarAdapters, value.gameArtwork)
        }
    }

    /**
     * The single tagline is optional, and a missing or null key gives a TaglineMessage whose
     * tagline is null.
     */
    object TaglineMessageAdapter : Adapter<GameDetails.TaglineMessage> {
        val RESPONSE_NAMES:List<String> = listOf("tagline")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GameDetails.TaglineMessage {
            var tagline: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else ->
                        return GameDetails.TaglineMessage(
                            tagline = tagline
                        )
                }
            }
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GameDetails.TaglineMessage,
        ) {
            writer.name("tagline")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
        }
    }

    /**
     * Holds an optional key and url for one entry of verticalArtworks, read and written like
     * HorizontalArtworkAdapter.
     */
    object VerticalArtworkAdapter : Adapter<GameDetails.VerticalArtwork> {
        val RESPONSE_NAMES:List<String> = listOf("key", "url")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GameDetails.VerticalArtwork {
            var key: String? = null
            var url: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else ->
                        return GameDetails.VerticalArtwork(
                            key = key,
                            url = url
                        )
                }
            }
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GameDetails.VerticalArtwork,
        ) {
            // Both keys are written even when null, matching the other adapters in this file.
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
