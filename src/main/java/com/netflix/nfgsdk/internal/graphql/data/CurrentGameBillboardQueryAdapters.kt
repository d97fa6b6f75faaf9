/*
 * Converts the response of CurrentGameBillboardQuery between JSON and its model classes.
 * DataAdapter reads ngpCurrentPlatformGame through NgpCurrentPlatformGameAdapter, which reads game
 * through GameAdapter, which reads heroImageAsset through HeroImageAssetAdapter, and
 * gatewayRequestDetails goes through GatewayRequestDetailsAdapter. Each adapter keeps its logic in
 * read and write, and its fromJson and toJson only delegate to them. Nested objects are always
 * reached through obj().nullable(), so any of them may be null. The only fields whose absence
 * fails a read are gameId, unifiedEntityId and __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * The five adapters hold no mutable state, only their RESPONSE_NAMES lists, and they refer to one
 * another by name.
 */
object CurrentGameBillboardQueryAdapters {
    /**
     * Reads and writes the top-level data object of CurrentPlatformGameQuery.
     */
    object DataAdapter : Adapter<CurrentGameBillboardQuery.Data> {
        /**
         * The order is significant: index 0 and 1 are the branch numbers used in read.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(
            "ngpCurrentPlatformGame",
            "gatewayRequestDetails",
        )


        /**
         * Writes only name and value pairs and never opens or closes an object itself, so the
         * caller must already have begun the data object.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentGameBillboardQuery.Data,
        ) {
            // Every key is always written, even when its value is null, in the same order as
            // RESPONSE_NAMES.
            writer.name("ngpCurrentPlatformGame")
            // A null ngpCurrentPlatformGame is written as JSON null by nullable(), and obj() is
            // never reached for it.
            NgpCurrentPlatformGameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlatformGame)
            writer.name("gatewayRequestDetails")
            GatewayRequestDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gatewayRequestDetails)
        }

        /**
         * The Adapter entry point; all parsing lives in read.
         */
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): CurrentGameBillboardQuery.Data {
            return read(reader, customScalarAdapters)
        }

        /**
         * Example: {"ngpCurrentPlatformGame":{"game":null},"gatewayRequestDetails":null} gives
         * Data(NgpCurrentPlatformGame(game = null), null).
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): CurrentGameBillboardQuery.Data {
            var ngpCurrentPlatformGame: CurrentGameBillboardQuery.NgpCurrentPlatformGame? = null
            var gatewayRequestDetails: CurrentGameBillboardQuery.GatewayRequestDetails? = null
            // Fields start null and are set only when their name is read, so an absent key and a
            // JSON null end up the same.
            while (true) {
                // selectName returns the index of the current key within RESPONSE_NAMES, so the
                // branch numbers below must stay in step with that list's order. Any other result
                // ends the loop, including the end of the object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() reads the nested JSON object, and nullable() maps a JSON null to null
                    // before obj() is reached.
                    0 -> ngpCurrentPlatformGame = NgpCurrentPlatformGameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // When gatewayRequestDetails is an object, a missing __typename inside it
                    // fails the whole Data read, not just this field.
                    1 -> gatewayRequestDetails = GatewayRequestDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are optional. An empty data object still yields a Data whose two fields
            // are null.
            return CurrentGameBillboardQuery.Data(
                ngpCurrentPlatformGame = ngpCurrentPlatformGame,
                gatewayRequestDetails = gatewayRequestDetails
            )
        }

        /**
         * The Adapter entry point; all output lives in write.
         */
        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentGameBillboardQuery.Data) {
            write(writer, customScalarAdapters, value)
        }

    }

    /**
     * Maps the game object, which has two required scalars and one optional nested image.
     */
    object GameAdapter: Adapter<CurrentGameBillboardQuery.Game> {
        /**
         * The order must match the 0, 1 and 2 branches in read.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("gameId", "unifiedEntityId", "heroImageAsset")

        /**
         * Writes gameId, unifiedEntityId and heroImageAsset as name and value pairs only. Like the
         * other writers, it relies on the caller's obj() wrapper for the object's braces, and a
         * non-null Game always has values for the first two fields.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentGameBillboardQuery.Game
        ) {
            // write emits every key whether or not it holds a value. heroImageAsset is written as
            // null when absent.
            writer.name("gameId")
            // gameId has no nullable wrapper because Game.gameId is a non-null Int.
            IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
            writer.name("unifiedEntityId")
            StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
            writer.name("heroImageAsset")
            HeroImageAssetAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.heroImageAsset)
        }

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters
        ): CurrentGameBillboardQuery.Game {
            // Delegates to read, which does the parsing and the required-field checks.
            return read(reader, customScalarAdapters)
        }

        /**
         * Example: {"gameId":7,"unifiedEntityId":"u1"} gives Game(7, "u1", null), while
         * {"unifiedEntityId":"u1"} fails through missingField for gameId.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): CurrentGameBillboardQuery.Game {
            // gameId and unifiedEntityId start as nullable locals even though the model fields are
            // non-null, so a missing key can be detected after the loop.
            var gameId: Int? = null
            var unifiedEntityId: String? = null
            var heroImageAsset: CurrentGameBillboardQuery.HeroImageAsset? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // heroImageAsset may be absent or null, and only a present object is passed to
                    // HeroImageAssetAdapter.
                    2 -> heroImageAsset = HeroImageAssetAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // gameId and unifiedEntityId are required, so missingField fails the whole read if
            // either key never appeared. A repeated key keeps its last value.
            return CurrentGameBillboardQuery.Game(
                gameId = gameId ?: missingField(reader, "gameId"),
                unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
                heroImageAsset = heroImageAsset
            )
        }

        /**
         * toJson adds nothing to write, so the two give the same output.
         */
        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentGameBillboardQuery.Game) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Maps gatewayRequestDetails, where __typename is mandatory and requestId may be null.
     */
    object GatewayRequestDetailsAdapter: Adapter<CurrentGameBillboardQuery.GatewayRequestDetails> {
        /**
         * In this file it is reached only through DataAdapter, wrapped in obj().nullable().
         */
        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters
        ): CurrentGameBillboardQuery.GatewayRequestDetails {
            return read(reader, customScalarAdapters)
        }

        /**
         * The order must match the 0 and 1 branches in read.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("__typename", "requestId")

        /**
         * Example: {"__typename":"T","requestId":null} gives requestId null, while
         * {"requestId":"r1"} fails because __typename never appeared.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): CurrentGameBillboardQuery.GatewayRequestDetails {
            var typename: String? = null
            var requestId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The non-null StringAdapter matches the model's non-null __typename.
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // requestId uses NullableStringAdapter, so a JSON null is accepted.
                    1 -> requestId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only __typename is required. An absent or null requestId stays null.
            return CurrentGameBillboardQuery.GatewayRequestDetails(
                __typename = typename ?: missingField(reader, "__typename"),
                requestId = requestId
            )
        }

        /**
         * Output matches what read accepts, so a written value reads back with the same __typename
         * and requestId.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentGameBillboardQuery.GatewayRequestDetails
        ) {
            // Writes the fields in RESPONSE_NAMES order. requestId goes out as null when unset.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("requestId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestId)
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentGameBillboardQuery.GatewayRequestDetails) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Maps heroImageAsset, whose fields are both nullable strings.
     */
    object HeroImageAssetAdapter: Adapter<CurrentGameBillboardQuery.HeroImageAsset> {
        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters
        ): CurrentGameBillboardQuery.HeroImageAsset {
            return read(reader, customScalarAdapters)
        }

        /**
         * The order must match the 0 and 1 branches in read.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("url", "key")

        /**
         * Example: {"url":"u"} gives HeroImageAsset(url = "u", key = null), and neither field can
         * fail the read.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): CurrentGameBillboardQuery.HeroImageAsset {
            var url: String? = null
            var key: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both keys use NullableStringAdapter, so a JSON null for either one is
                    // accepted.
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both keys are optional, so an empty object gives a HeroImageAsset with url and key
            // both null.
            return CurrentGameBillboardQuery.HeroImageAsset(
                url = url,
                key = key
            )
        }

        /**
         * Produces what read accepts, so a written HeroImageAsset reads back with equal url and
         * key.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentGameBillboardQuery.HeroImageAsset
        ) {
            // Both keys are always written, with null values written as JSON null.
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentGameBillboardQuery.HeroImageAsset) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Wraps the single optional game field.
     */
    object NgpCurrentPlatformGameAdapter: Adapter<CurrentGameBillboardQuery.NgpCurrentPlatformGame> {
        /**
         * Holds a single name, so selectName can only match index 0.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("game")

        /**
         * Unlike read, which tolerates a missing game key, write always emits it.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentGameBillboardQuery.NgpCurrentPlatformGame
        ) {
            // A null game is written as JSON null rather than being omitted.
            writer.name("game")
            // GameAdapter.write opens no object, so the obj() wrapper here supplies the braces
            // around the game fields.
            GameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.game)
        }

        /**
         * Example: {"game":{"gameId":1,"unifiedEntityId":"a"}} gives
         * NgpCurrentPlatformGame(Game(1, "a", null)), and {} gives a wrapper whose game is null.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): CurrentGameBillboardQuery.NgpCurrentPlatformGame {
            var game: CurrentGameBillboardQuery.Game? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null or absent game leaves NgpCurrentPlatformGame.game null rather than
                    // failing the read.
                    0 -> game = GameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CurrentGameBillboardQuery.NgpCurrentPlatformGame(
                game = game
            )
        }

        /**
         * Called for each ngpCurrentPlatformGame object that DataAdapter finds non-null.
         */
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): CurrentGameBillboardQuery.NgpCurrentPlatformGame {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentGameBillboardQuery.NgpCurrentPlatformGame) {
            write(writer, customScalarAdapters, value)
        }
    }
}
