/*
 * Converts the NgpCurrentPlatformGameQuery response tree between the JSON reader and writer and
 * its model classes, using one nested object adapter per model type. CurrentPlatformGameAdapter
 * handles the root Data and delegates to PlatformGameAdapter. That adapter hands the sunset,
 * signup-config and game sub-objects to SunsetAdapter, TrialStatusAdapter and GameAdapter, and
 * GameAdapter hands artwork to MetricAdapter. Each fromJson holds nullable locals that are filled
 * as field indices arrive in any order, then builds the model. Each toJson writes every field name
 * in the same order as its RESPONSE_NAMES list.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.g0

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ActionFailed as NgpReleaseStatus
import com.netflix.nfgsdk.internal.graphql.data.type.d.NGPGameTrialStatusAdapter as NgpGameTrialStatusAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ActionFailedAdapter as NgpReleaseStatusAdapter
import p3.f_2
import p3.g_2

// Reads and writes the response models of NgpCurrentPlatformGameQuery; in every
// fromJson an index outside RESPONSE_NAMES ends the object.
object NgpCurrentPlatformGameQuery_ResponseAdapter {

    /**
     * Maps the Artwork model; url and key are both optional and stay null when their keys are
     * absent.
     */
    object MetricAdapter : a_2<NgpCurrentPlatformGameQuery.Artwork> {
        /**
         * The when branches in fromJson match positions in this list, with url at 0 and key at 1;
         * reordering one without the other would put values into the wrong field.
         */
        @JvmField
        val RESPONSE_NAMES = listOf("url", "key")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpCurrentPlatformGameQuery.Artwork {
            var url: String? = null
            var key: String? = null
            // A key repeated in the input overwrites the earlier value, because each branch simply
            // reassigns its local.
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> url = b_2.i.fromJson(reader, customScalarAdapters)
                    1 -> key = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> return NgpCurrentPlatformGameQuery.Artwork(
                        url = url,
                        key = key
                    )
                }
            }
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpCurrentPlatformGameQuery.Artwork
        ) {
            writer.name("url")
            b_2.i.toJson(writer, customScalarAdapters, value.url)
            writer.name("key")
            b_2.i.toJson(writer, customScalarAdapters, value.key)
        }
    }

    /**
     * Adapter for the query's root Data model, whose single field holds the whole platform-game
     * tree.
     */
    object CurrentPlatformGameAdapter : a_2<NgpCurrentPlatformGameQuery.Data> {
        @JvmField
        val RESPONSE_NAMES = listOf("ngpCurrentPlatformGame")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpCurrentPlatformGameQuery.Data {
            // A missing ngpCurrentPlatformGame key yields a Data holding null instead of an error.
            var ngpCurrentPlatformGame: NgpCurrentPlatformGameQuery.NgpCurrentPlatformGame? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // toJson uses the same b_2.b(b_2.d(...)) wrapping, so reading and writing this
                    // field stay symmetric.
                    0 -> ngpCurrentPlatformGame = b_2.b(b_2.d(PlatformGameAdapter))
                        .fromJson(reader, customScalarAdapters)
                    else -> return NgpCurrentPlatformGameQuery.Data(
                        ngpCurrentPlatformGame = ngpCurrentPlatformGame
                    )
                }
            }
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpCurrentPlatformGameQuery.Data
        ) {
            writer.name("ngpCurrentPlatformGame")
            b_2.b(b_2.d(PlatformGameAdapter)).toJson(
                writer, customScalarAdapters,
                value.ngpCurrentPlatformGame
            )
        }
    }

    object GameAdapter : a_2<NgpCurrentPlatformGameQuery.Game> {
        /**
         * Indices 0 to 3 correspond to gameId, title, artwork and hasBeenPlayed in the when below;
         * for example, an artwork key lands in branch 2 and goes to MetricAdapter.
         */
        @JvmField
        val RESPONSE_NAMES =
            listOf("gameId", "title", "artwork", "hasBeenPlayed")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpCurrentPlatformGameQuery.Game {
            // Only gameId and hasBeenPlayed are checked after the loop, so title and artwork may
            // end up null.
            var gameId: Int? = null
            var title: String? = null
            var artwork: NgpCurrentPlatformGameQuery.Artwork? = null
            var hasBeenPlayed: Boolean? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> gameId = b_2.b.fromJson(reader, customScalarAdapters)
                    1 -> title = b_2.i.fromJson(reader, customScalarAdapters)
                    2 -> artwork = b_2.b(b_2.d(MetricAdapter))
                        .fromJson(reader, customScalarAdapters)
                    3 -> hasBeenPlayed = b_2.f.fromJson(reader, customScalarAdapters)
                    else -> {
                        // Required fields; the missing-field call never returns.
                        if (gameId == null) {
                            com.apollographql.apollo.api.f_2.a(reader, "gameId")
                        }
                        // This check sits in the same branch after the gameId check. If both keys
                        // are absent, only gameId is reported, because the first missing-field
                        // call does not return.
                        if (hasBeenPlayed == null) {
                            com.apollographql.apollo.api.f_2.a(reader, "hasBeenPlayed")
                        }
                        return NgpCurrentPlatformGameQuery.Game(
                            gameId = gameId,
                            title = title,
                            artwork = artwork,
                            hasBeenPlayed = hasBeenPlayed
                        )
                    }
                }
            }
        }

        /**
         * Writes all four names unconditionally, in the same order that fromJson's list uses.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpCurrentPlatformGameQuery.Game
        ) {
            writer.name("gameId")
            b_2.b.toJson(writer, customScalarAdapters, value.gameId)
            writer.name("title")
            b_2.i.toJson(writer, customScalarAdapters, value.title)
            writer.name("artwork")
            b_2.b(b_2.d(MetricAdapter)).toJson(
                writer, customScalarAdapters,
                value.artwork
            )
            writer.name("hasBeenPlayed")
            b_2.f.toJson(writer, customScalarAdapters, value.hasBeenPlayed)
        }
    }

    /**
     * Maps the four optional sub-objects of a platform game, and none of them is checked for
     * presence.
     */
    object PlatformGameAdapter : a_2<NgpCurrentPlatformGameQuery.NgpCurrentPlatformGame> {
        @JvmField
        val RESPONSE_NAMES =
            listOf("ngpReleaseStatus", "ngpGameSunset", "ngpSignupConfig", "game")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpCurrentPlatformGameQuery.NgpCurrentPlatformGame {
            var ngpReleaseStatus: NgpReleaseStatus? = null
            var ngpGameSunset: NgpCurrentPlatformGameQuery.NgpGameSunset? = null
            var ngpSignupConfig: NgpCurrentPlatformGameQuery.NgpSignupConfig? = null
            var game: NgpCurrentPlatformGameQuery.Game? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // Unlike the three object fields, this value is wrapped only by b_2.b, without
                    // b_2.d, which matches how gameTrialStatus is handled in TrialStatusAdapter.
                    0 -> ngpReleaseStatus =
                        b_2.b(NgpReleaseStatusAdapter).fromJson(reader, customScalarAdapters)
                    1 -> ngpGameSunset = b_2.b(b_2.d(SunsetAdapter))
                        .fromJson(reader, customScalarAdapters)
                    // ngpSignupConfig is decoded by TrialStatusAdapter, whose only field is
                    // gameTrialStatus.
                    2 -> ngpSignupConfig = b_2.b(b_2.d(TrialStatusAdapter))
                        .fromJson(reader, customScalarAdapters)
                    3 -> game = b_2.b(b_2.d(GameAdapter))
                        .fromJson(reader, customScalarAdapters)
                    else -> return NgpCurrentPlatformGameQuery.NgpCurrentPlatformGame(
                        ngpReleaseStatus = ngpReleaseStatus,
                        ngpGameSunset = ngpGameSunset,
                        ngpSignupConfig = ngpSignupConfig,
                        game = game
                    )
                }
            }
        }

        /**
         * Each field is written through the same adapter wrapping that fromJson uses for it, so a
         * written object reads back into the same fields.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpCurrentPlatformGameQuery.NgpCurrentPlatformGame
        ) {
            writer.name("ngpReleaseStatus")
            b_2.b(NgpReleaseStatusAdapter).toJson(
                writer, customScalarAdapters,
                value.ngpReleaseStatus
            )
            writer.name("ngpGameSunset")
            b_2.b(b_2.d(SunsetAdapter)).toJson(
                writer, customScalarAdapters,
                value.ngpGameSunset
            )
            writer.name("ngpSignupConfig")
            b_2.b(b_2.d(TrialStatusAdapter)).toJson(
                writer, customScalarAdapters,
                value.ngpSignupConfig
            )
            writer.name("game")
            b_2.b(b_2.d(GameAdapter)).toJson(writer, customScalarAdapters, value.game)
        }
    }

    /**
     * Maps the sunset block; ngpSunsetDate is held as Any?, so its concrete type depends entirely
     * on what b_2.m produces.
     */
    object SunsetAdapter : a_2<NgpCurrentPlatformGameQuery.NgpGameSunset> {
        @JvmField
        val RESPONSE_NAMES =
            listOf("ngpSunsetDate", "ngpDisplaySunsetWarning")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpCurrentPlatformGameQuery.NgpGameSunset {
            var ngpSunsetDate: Any? = null
            var ngpDisplaySunsetWarning: Boolean? = null
            // Neither field is required, and an empty object yields an NgpGameSunset with both
            // values null.
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> ngpSunsetDate = b_2.m.fromJson(reader, customScalarAdapters)
                    1 -> ngpDisplaySunsetWarning = b_2.l.fromJson(reader, customScalarAdapters)
                    else -> return NgpCurrentPlatformGameQuery.NgpGameSunset(
                        ngpSunsetDate = ngpSunsetDate,
                        ngpDisplaySunsetWarning = ngpDisplaySunsetWarning
                    )
                }
            }
        }

        /**
         * Writes both names in the same order as its list, using the same adapters that fromJson
         * uses.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpCurrentPlatformGameQuery.NgpGameSunset
        ) {
            writer.name("ngpSunsetDate")
            b_2.m.toJson(writer, customScalarAdapters, value.ngpSunsetDate)
            writer.name("ngpDisplaySunsetWarning")
            b_2.l.toJson(
                writer, customScalarAdapters,
                value.ngpDisplaySunsetWarning
            )
        }
    }

    /**
     * Maps the NgpSignupConfig model, whose only field is gameTrialStatus, read and written
     * through NgpGameTrialStatusAdapter.
     */
    object TrialStatusAdapter : a_2<NgpCurrentPlatformGameQuery.NgpSignupConfig> {
        @JvmField
        val RESPONSE_NAMES = listOf("gameTrialStatus")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: z_2
        ): NgpCurrentPlatformGameQuery.NgpSignupConfig {
            // Left null when the key is absent, which gives an NgpSignupConfig with a null status.
            var gameTrialStatus: NGP_GameTrialStatus? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> gameTrialStatus =
                        b_2.b(NgpGameTrialStatusAdapter).fromJson(reader, customScalarAdapters)
                    else -> return NgpCurrentPlatformGameQuery.NgpSignupConfig(
                        gameTrialStatus = gameTrialStatus
                    )
                }
            }
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: z_2,
            value: NgpCurrentPlatformGameQuery.NgpSignupConfig
        ) {
            // Always writes the gameTrialStatus name and passes the possibly null value to the
            // same wrapped adapter that fromJson uses.
            writer.name("gameTrialStatus")
            b_2.b(NgpGameTrialStatusAdapter).toJson(
                writer, customScalarAdapters,
                value.gameTrialStatus
            )
        }
    }
}
