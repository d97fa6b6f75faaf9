package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatefulSystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.fragment.build
import com.netflix.nfgsdk.internal.graphql.data.fragment.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.eventAdded
import com.netflix.nfgsdk.internal.graphql.data.fragment.logPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority
import com.netflix.nfgsdk.internal.graphql.data.type.ReverseDelta
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ServerError
import json.ResponseReader
import json.ResponseWriter

object readNumber {

    /**
     * Adapter for an object with one optional field; both an absent key and a JSON null leave
     * ngpCurrentPlayer null without an error.
     */
    object set : Adapter<com.netflix.nfgsdk.internal.graphql.data.checkNotNull.CompositeMetrics> {
        @JvmField
        val CompositeMetrics: List<String> = listOf("ngpCurrentPlayer")

        fun CompositeMetrics(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.checkNotNull.CompositeMetrics,
        ) {
            writer.name("ngpCurrentPlayer")
            // obj(true) buffers the nested object, because diff rewinds the reader to read that
            // object a second time for its fragment fields.
            diff.obj(true).nullable().toJson(writer, customScalarAdapters, value.getMetric())
        }

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.checkNotNull.CompositeMetrics = set(reader, customScalarAdapters)

        fun set(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.checkNotNull.CompositeMetrics {
            var ngpCurrentPlayer: com.netflix.nfgsdk.internal.graphql.data.checkNotNull.getMetric? = null

            // Only one name is tracked, so the loop runs while selectName returns 0 and stops on
            // any other result.
            while (reader.selectName(CompositeMetrics) == 0) {
                ngpCurrentPlayer = diff.obj(true).nullable().fromJson(reader, customScalarAdapters)
            }

            return com.netflix.nfgsdk.internal.graphql.data.checkNotNull.CompositeMetrics(ngpCurrentPlayer)
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.checkNotNull.CompositeMetrics,
        ) {
            CompositeMetrics(writer, customScalarAdapters, value)
        }
    }

    object putMetric : Adapter<com.netflix.nfgsdk.internal.graphql.data.checkNotNull.diff> {
        /**
         * The indices match the when branches below: 0 is "recommendationReason", 1 is "player".
         */
        @JvmField
        val putMetric: List<String> = listOf("recommendationReason", "player")

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.checkNotNull.diff = set(reader, customScalarAdapters)

        fun set(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.checkNotNull.diff {
            var recommendationReason: ReverseDelta? = null
            var player: com.netflix.nfgsdk.internal.graphql.data.checkNotNull.equals? = null

            while (true) {
                when (reader.selectName(putMetric)) {
                    0 -> recommendationReason = ServerError.diff(reader, customScalarAdapters)
                    // Buffered, because CompositeMetrics rewinds the reader once per fragment,
                    // four times in all.
                    1 -> player = CompositeMetrics.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required; missingField throws if either never appeared in the
            // object.
            return com.netflix.nfgsdk.internal.graphql.data.checkNotNull.diff(
                recommendationReason ?: missingField(reader, "recommendationReason"),
                player ?: missingField(reader, "player"),
            )
        }

        fun set(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.checkNotNull.diff,
        ) {
            writer.name("recommendationReason")
            ServerError.getMetric(writer, customScalarAdapters, value.CompositeMetrics())
            writer.name("player")
            CompositeMetrics.obj(true).toJson(writer, customScalarAdapters, value.diff())
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.checkNotNull.diff,
        ) {
            set(writer, customScalarAdapters, value)
        }
    }

    object diff : Adapter<com.netflix.nfgsdk.internal.graphql.data.checkNotNull.getMetric> {
        @JvmField
        val getMetric: List<String> = listOf("__typename")

        fun diff(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.checkNotNull.getMetric {
            var __typename: String? = null

            while (reader.selectName(getMetric) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // Goes back to the start of the object so getMetric sees all of it, not only what
            // follows __typename.
            reader.rewind()

            val fields = readNumber.getMetric.putMetric(reader, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.checkNotNull.getMetric(
                __typename ?: missingField(reader, "__typename"),
                fields,
            )
        }

        fun diff(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.checkNotNull.getMetric,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
            // The fragment fields are written into this same JSON object right after __typename,
            // with no name of their own.
            readNumber.getMetric.diff(writer, customScalarAdapters, value.diff())
        }

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.checkNotNull.getMetric = diff(reader, customScalarAdapters)

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.checkNotNull.getMetric,
        ) {
            diff(writer, customScalarAdapters, value)
        }
    }

    object getMetric : Adapter<com.netflix.nfgsdk.internal.graphql.data.checkNotNull.set> {
        @JvmField
        val putMetric: List<String> = listOf("id", "friendshipRecommendations")

        fun diff(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.checkNotNull.set,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
            writer.name("friendshipRecommendations")
            // The list and its elements are non-null; plain obj() suffices since putMetric never
            // rewinds.
            readNumber.putMetric.obj().list().toJson(writer, customScalarAdapters, value.set())
        }

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.checkNotNull.set = putMetric(reader, customScalarAdapters)

        fun putMetric(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.checkNotNull.set {
            var id: String? = null
            var friendshipRecommendations: List<com.netflix.nfgsdk.internal.graphql.data.checkNotNull.diff>? = null

            while (true) {
                when (reader.selectName(putMetric)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> friendshipRecommendations =
                        readNumber.putMetric.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An empty list passes; only a key that never appeared leads to missingField.
            return com.netflix.nfgsdk.internal.graphql.data.checkNotNull.set(
                id ?: missingField(reader, "id"),
                friendshipRecommendations ?: missingField(reader, "friendshipRecommendations"),
            )
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.checkNotNull.set,
        ) {
            diff(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter that joins __typename with four fragment values, each parsed from the whole JSON
     * object.
     */
    object CompositeMetrics : Adapter<com.netflix.nfgsdk.internal.graphql.data.checkNotNull.equals> {
        @JvmField
        val getMetric: List<String> = listOf("__typename")

        fun diff(
            reader: ResponseReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.checkNotNull.equals {
            var __typename: String? = null

            while (reader.selectName(getMetric) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // Each fragment reads the same object again from its start.
            reader.rewind()

            val metric: ExtLogger = canSendEvent.set.getMetric(reader, customScalarAdapters)

            reader.rewind()

            val priority: sendPriority = eventAdded.CompositeMetrics.CompositeMetrics(reader, customScalarAdapters)

            reader.rewind()

            val context: removeIfExclusiveContext = logPriorityEvent.set.set(reader, customScalarAdapters)

            reader.rewind()

            val collector: StatefulSystemMetricsCollector = build.set.CompositeMetrics(reader, customScalarAdapters)

            // Only __typename is checked here; the four fragment values come straight from their
            // adapters.
            return com.netflix.nfgsdk.internal.graphql.data.checkNotNull.equals(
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
        ): com.netflix.nfgsdk.internal.graphql.data.checkNotNull.equals = diff(reader, customScalarAdapters)

        fun getMetric(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.checkNotNull.equals,
        ) {
            // __typename goes first, then each fragment adds its fields to the same object in the
            // order they are read.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
            canSendEvent.set.set(writer, customScalarAdapters, value.diff())
            eventAdded.CompositeMetrics.set(writer, customScalarAdapters, value.getMetric())
            logPriorityEvent.set.set(writer, customScalarAdapters, value.set())
            build.set.set(writer, customScalarAdapters, value.CompositeMetrics())
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.checkNotNull.equals,
        ) {
            getMetric(writer, customScalarAdapters, value)
        }
    }
}
