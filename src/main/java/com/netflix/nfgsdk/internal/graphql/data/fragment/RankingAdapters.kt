/*
 * Maps JSON objects to RankedMetric and back. RankedMetricAdapter reads three required integers
 * and a nested player object, and hands the player to PlayerAdapter through a buffered obj(true)
 * wrapper. PlayerAdapter first takes __typename, then rewinds and passes the same object to
 * PlayerDetailsAdapter, whose result becomes publicUser. A required field that is never read ends
 * decoding through missingField.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry as RankedMetric
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry.Player as RankedPlayer

object RankingAdapters {
    object PlayerAdapter : Adapter<RankedPlayer> {
        private val fieldNames: List<String>
                = listOf("__typename")

        /**
         * Reads keys until selectName gives anything other than 0, so a second __typename
         * overwrites the first. The rewind below needs a reader that can go back, which the
         * obj(true) wrapper in RankedMetricAdapter supplies.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankedPlayer {
            var typename: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The player details fragment reads the same object again from its start
            reader.rewind()
            val playerDetailsFragment = PlayerDetailsAdapter.fromJson(reader, customScalarAdapters)
            // A missing __typename still throws here even though the player details fragment has
            // already been decoded.
            return RankedPlayer(
            __typename = typename ?: missingField(reader, "__typename"),
            publicUser = playerDetailsFragment
            )
        }

        /**
         * Writes __typename, then lets PlayerDetailsAdapter add its own pairs to the same open
         * object, matching how fromJson split the reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankedPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PlayerDetailsAdapter.toJson(writer, customScalarAdapters, value.publicUser)
        }
    }

    object RankedMetricAdapter : Adapter<RankedMetric> {
        private val fieldNames: List<String>
                = listOf("position", "rank", "statValueAsInt", "player")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankedMetric {
            var position: Int? = null
            var rank: Int? = null
            var statValueAsInt: Int? = null
            var player: RankedPlayer? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> statValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole player object before PlayerAdapter runs, and
                    // that buffer is what makes its rewind call possible.
                    3 -> player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A local still null here means its key was never read. For example,
            // {"position":1,"rank":2,"player":{...}} fails on statValueAsInt.
            return RankedMetric(
            position = position ?: missingField(reader, "position"),
            rank = rank ?: missingField(reader, "rank"),
            statValueAsInt = statValueAsInt ?: missingField(reader, "statValueAsInt"),
            player = player ?: missingField(reader, "player")
            )
        }

        /**
         * Always writes all four keys in this fixed order, whatever order they were read in.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankedMetric) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("statValueAsInt")
            IntAdapter.toJson(writer, customScalarAdapters, value.statValueAsInt)
            writer.name("player")
            PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
        }
    }
}
