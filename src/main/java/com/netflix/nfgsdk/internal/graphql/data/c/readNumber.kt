/*
 * Converts the response data of NgpFriendshipRecommendedFriendsQuery between Apollo JSON and its
 * Kotlin model classes, with one adapter object for each level of the tree. Reading starts at set,
 * which hands the optional ngpCurrentPlayer object to diff. diff reads __typename, rewinds, and
 * lets getMetric read id and the friendshipRecommendations list, whose items putMetric decodes,
 * each with a player decoded by CompositeMetrics. diff and CompositeMetrics read one object more
 * than once, so their callers wrap them with obj(true), which buffers the object so that rewind
 * can return to its start. Writing follows the same path, with each adapter emitting its names in
 * a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRecommendedFriendsQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields as StatefulSystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFragmentAdapters as build
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerProfileAdapters as canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFragmentAdapters as eventAdded
import com.netflix.nfgsdk.internal.graphql.data.fragment.PriorityEventAdapters as logPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields as removeIfExclusiveContext
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields as sendPriority
import com.netflix.nfgsdk.internal.graphql.data.type.ReverseDelta
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ReverseDelta_ResponseAdapter as ServerError
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object readNumber {

    /**
     * Root adapter for Data, whose only field is the nullable ngpCurrentPlayer.
     */
    object set : Adapter<NgpFriendshipRecommendedFriendsQuery.Data> {
        /**
         * selectName returns a name's index in this list, and the read loop tests that index
         * against 0, so reordering the list changes what set reads.
         */
        @JvmField
        val CompositeMetrics: List<String> = listOf("ngpCurrentPlayer")

        /**
         * Writes names only and never opens or closes an object, so the caller must already be
         * inside the enclosing JSON object; a null ngpCurrentPlayer is written as JSON null
         * through nullable().
         */
        fun CompositeMetrics(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpFriendshipRecommendedFriendsQuery.Data,
        ) {
            writer.name("ngpCurrentPlayer")
            diff.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
        }

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpFriendshipRecommendedFriendsQuery.Data = set(reader, customScalarAdapters)

        /**
         * Loops while selectName returns 0 and stops at -1, which marks the end of the object;
         * names outside the list are skipped by the reader.
         */
        fun set(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpFriendshipRecommendedFriendsQuery.Data {
            // Stays null when the field is absent or JSON null, giving Data(null) instead of an
            // error.
            var ngpCurrentPlayer: NgpFriendshipRecommendedFriendsQuery.NgpCurrentPlayer? = null

            while (reader.selectName(CompositeMetrics) == 0) {
                // If the name repeats, the later value overwrites the earlier one.
                ngpCurrentPlayer = diff.obj(true).nullable().fromJson(reader, customScalarAdapters)
            }

            return NgpFriendshipRecommendedFriendsQuery.Data(ngpCurrentPlayer)
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpFriendshipRecommendedFriendsQuery.Data,
        ) {
            CompositeMetrics(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter for one item of the friendshipRecommendations list; both of its fields are required.
     */
    object putMetric : Adapter<NgpFriendshipRecommendedFriendsQuery.FriendshipRecommendation> {
        /**
         * Index 0 is recommendationReason and index 1 is player, matching the when branches in
         * set.
         */
        @JvmField
        val putMetric: List<String> = listOf("recommendationReason", "player")

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpFriendshipRecommendedFriendsQuery.FriendshipRecommendation = set(reader, customScalarAdapters)

        /**
         * Field order in the JSON does not matter: for
         * {"player":{...},"recommendationReason":...}, selectName returns 1, then 0, then -1, and
         * both locals are filled.
         */
        fun set(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpFriendshipRecommendedFriendsQuery.FriendshipRecommendation {
            var recommendationReason: ReverseDelta? = null
            var player: NgpFriendshipRecommendedFriendsQuery.Player? = null

            while (true) {
                when (reader.selectName(putMetric)) {
                    0 -> recommendationReason = ServerError.fromJson(reader, customScalarAdapters)
                    // The player object is buffered with obj(true) because CompositeMetrics
                    // rewinds it four times while reading.
                    1 -> player = CompositeMetrics.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws instead of returning, so a field that never appeared ends the
            // read with an error and no partial item is built.
            return NgpFriendshipRecommendedFriendsQuery.FriendshipRecommendation(
                recommendationReason ?: missingField(reader, "recommendationReason"),
                player ?: missingField(reader, "player"),
            )
        }

        /**
         * Writes recommendationReason and then player into an object that the caller has already
         * opened.
         */
        fun set(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpFriendshipRecommendedFriendsQuery.FriendshipRecommendation,
        ) {
            writer.name("recommendationReason")
            ServerError.toJson(writer, customScalarAdapters, value.recommendationReason)
            writer.name("player")
            CompositeMetrics.obj(true).toJson(writer, customScalarAdapters, value.player)
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpFriendshipRecommendedFriendsQuery.FriendshipRecommendation,
        ) {
            set(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter for the ngpCurrentPlayer object, which pairs __typename with the fields that
     * getMetric reads from the same object.
     */
    object diff : Adapter<NgpFriendshipRecommendedFriendsQuery.NgpCurrentPlayer> {
        @JvmField
        val getMetric: List<String> = listOf("__typename")

        /**
         * Reads in two passes. For {"id":"7","__typename":"T","friendshipRecommendations":[]}, the
         * first pass skips id and the list and keeps "T"; after the rewind, getMetric reads "7"
         * and an empty list.
         */
        fun diff(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpFriendshipRecommendedFriendsQuery.NgpCurrentPlayer {
            var __typename: String? = null

            while (reader.selectName(getMetric) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // Without this rewind the reader would sit at the end of the object, getMetric would
            // find neither of its fields, and missingField would throw. It depends on the
            // buffering added by obj(true).
            reader.rewind()

            // getMetric runs whatever the __typename is, so every current player must carry id and
            // friendshipRecommendations.
            val fields = readNumber.getMetric.putMetric(reader, customScalarAdapters)

            // A missing __typename is reported only after getMetric has read its fields without
            // error.
            return NgpFriendshipRecommendedFriendsQuery.NgpCurrentPlayer(
                __typename ?: missingField(reader, "__typename"),
                fields,
            )
        }

        /**
         * Writes __typename and the getMetric fields into one flat object, matching the shape that
         * the read path expects.
         */
        fun diff(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpFriendshipRecommendedFriendsQuery.NgpCurrentPlayer,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            readNumber.getMetric.diff(writer, customScalarAdapters, value.onNGPCurrentPlayer)
        }

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpFriendshipRecommendedFriendsQuery.NgpCurrentPlayer = diff(reader, customScalarAdapters)

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpFriendshipRecommendedFriendsQuery.NgpCurrentPlayer,
        ) {
            diff(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter for id and friendshipRecommendations, read from the ngpCurrentPlayer object after
     * diff has rewound it.
     */
    object getMetric : Adapter<NgpFriendshipRecommendedFriendsQuery.OnNGPCurrentPlayer> {
        @JvmField
        val putMetric: List<String> = listOf("id", "friendshipRecommendations")

        fun diff(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpFriendshipRecommendedFriendsQuery.OnNGPCurrentPlayer,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("friendshipRecommendations")
            // obj() is used without buffering because putMetric never rewinds; list() writes a
            // JSON array, so an empty list is written as [].
            readNumber.putMetric.obj().list().toJson(writer, customScalarAdapters, value.friendshipRecommendations)
        }

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpFriendshipRecommendedFriendsQuery.OnNGPCurrentPlayer = putMetric(reader, customScalarAdapters)

        /**
         * Uses the same loop shape as putMetric.set. An empty array is accepted as an empty list,
         * but a field that never appears makes missingField throw.
         */
        fun putMetric(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpFriendshipRecommendedFriendsQuery.OnNGPCurrentPlayer {
            var id: String? = null
            var friendshipRecommendations: List<NgpFriendshipRecommendedFriendsQuery.FriendshipRecommendation>? = null

            while (true) {
                when (reader.selectName(putMetric)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> friendshipRecommendations =
                        readNumber.putMetric.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpFriendshipRecommendedFriendsQuery.OnNGPCurrentPlayer(
                id ?: missingField(reader, "id"),
                friendshipRecommendations ?: missingField(reader, "friendshipRecommendations"),
            )
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpFriendshipRecommendedFriendsQuery.OnNGPCurrentPlayer,
        ) {
            diff(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter for a recommended player, built from __typename and four fragment values, each read
     * from the same JSON object.
     */
    object CompositeMetrics : Adapter<NgpFriendshipRecommendedFriendsQuery.Player> {
        @JvmField
        val getMetric: List<String> = listOf("__typename")

        /**
         * Makes five passes over one object: __typename first, then one pass for each fragment
         * adapter, each starting after a rewind. Each fragment sees the whole object, so the order
         * of the passes decides only which failure is raised first.
         */
        fun diff(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpFriendshipRecommendedFriendsQuery.Player {
            var __typename: String? = null

            // Only __typename is taken on this pass; every other name is skipped until selectName
            // returns -1.
            while (reader.selectName(getMetric) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // Each fragment reads the same object again from its start.
            reader.rewind()

            val metric: ExtLogger = canSendEvent.PlayerProfileAdapter.fromJson(reader, customScalarAdapters)

            reader.rewind()

            val priority: sendPriority = eventAdded.PresenceFragmentAdapter.fromJson(reader, customScalarAdapters)

            reader.rewind()

            val context: removeIfExclusiveContext = logPriorityEvent.PriorityEventDataAdapter.fromJson(reader, customScalarAdapters)

            reader.rewind()

            val collector: StatefulSystemMetricsCollector = build.BlockFragmentAdapter.fromJson(reader, customScalarAdapters)

            // The __typename check comes after all four fragments have been read, so a fragment
            // error is raised before a missing __typename.
            return NgpFriendshipRecommendedFriendsQuery.Player(
                __typename ?: missingField(reader, "__typename"),
                metric,
                priority,
                context,
                collector,
            )
        }

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpFriendshipRecommendedFriendsQuery.Player = diff(reader, customScalarAdapters)

        /**
         * Writes __typename, then lets each fragment adapter add its own names to the same open
         * object, in the same order as the read passes.
         */
        fun getMetric(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpFriendshipRecommendedFriendsQuery.Player,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            canSendEvent.PlayerProfileAdapter.toJson(writer, customScalarAdapters, value.playerFields)
            eventAdded.PresenceFragmentAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
            logPriorityEvent.PriorityEventDataAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
            build.BlockFragmentAdapter.toJson(writer, customScalarAdapters, value.blockFields)
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpFriendshipRecommendedFriendsQuery.Player,
        ) {
            getMetric(writer, customScalarAdapters, value)
        }
    }
}
