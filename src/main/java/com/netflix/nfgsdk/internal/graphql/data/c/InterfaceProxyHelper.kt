/*
 * Converts the JSON of the player-by-handle query result into typed objects and back.
 * PlayerFieldAdapter reads the top-level "ngpPlayer" field and passes it, buffered, to
 * PlayerAdapter. PlayerAdapter reads __typename first, then rewinds the reader and parses only the
 * variant whose possible type matches. NgpPlayerAdapter rewinds once per fragment so that five
 * fragment adapters each read the same object. The two error adapters read playerId and an
 * optional localizedDescription through the small single-field "value" adapters. The adapters hold
 * no mutable state, and each toJson writes the same fields its fromJson reads.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery.OnNGPPlayerLookupError as LookupError
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery.LocalizedDescription as MetricValue
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery.OnNGPPlayer as NgpPlayer
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery.OnNGPPlayerNotFoundError as NotFoundError
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery.NgpPlayer as Player
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery.Data as PlayerField
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery.LocalizedDescription1 as ValueHolder
import com.netflix.nfgsdk.internal.graphql.data.fragment.PriorityEventAdapters as ContextFragmentImpl
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerProfileAdapters as MetricFragmentImpl
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFragmentAdapters as PriorityFragmentImpl
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFragmentAdapters as StatefulCollectorFragmentImpl
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLoggerDelegate

/**
 * Groups the adapters as nested singletons; only the read-only RESPONSE_NAMES lists are kept as
 * fields.
 */
object InterfaceProxyHelper {
    /**
     * Adapter for the query's top-level data object, whose only field is ngpPlayer.
     */
    object PlayerFieldAdapter : Adapter<PlayerField> {
        /**
         * Positions matter: selectName returns the index within this list, so 0 means "ngpPlayer".
         */
        val RESPONSE_NAMES: List<String> = listOf("ngpPlayer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerField {
            var player: Player? = null

            // Any result other than 0, including the end of the object, leaves the loop and builds
            // the result; if "ngpPlayer" never appears, ngpPlayer is null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so PlayerAdapter and NgpPlayerAdapter
                    // can call rewind on it; nullable() turns a JSON null into a null player
                    // without calling PlayerAdapter.
                    0 -> player =
                        PlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                    else -> {
                        return PlayerField(ngpPlayer = player)
                    }
                }
            }
        }

        /**
         * Writes only the field name and its value; beginning and ending the enclosing object is
         * left to the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerField) {
            writer.name("ngpPlayer")
            PlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
        }
    }

    /**
     * Reads an object with a single optional string "value"; an absent key and an explicit null
     * both give value = null.
     */
    object MetricValueAdapter : Adapter<MetricValue> {
        val RESPONSE_NAMES: List<String> = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricValue {
            var value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts a JSON null here instead of failing, unlike
                    // StringAdapter.
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return MetricValue(value = value)
                    }
                }
            }
        }

        /**
         * Always writes "value", emitting JSON null when value.value is null, so an absent key
         * read in is written back as an explicit null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricValue) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Same shape and handling as MetricValueAdapter, but builds the ValueHolder type used by
     * LookupErrorAdapter.
     */
    object ValueHolderAdapter : Adapter<ValueHolder> {
        val RESPONSE_NAMES: List<String> = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueHolder {
            var value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return ValueHolder(value = value)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueHolder) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads the polymorphic player: __typename decides which of the three variant fields is
     * filled, and the others stay null.
     */
    object PlayerAdapter : Adapter<Player> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * The first pass only collects __typename; the loop stops at the first result other than
         * 0.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // check throws IllegalStateException with this message when the object had no
            // __typename, before any variant is read.
            check(__typename != null) {
                "__typename was not found"
            }

            // Only the variant matching __typename is read; the reader is rewound for it.
            var asNGPPlayer: NgpPlayer? = null
            // evaluate is true when __typename is among the listed possible types. For example,
            // with __typename "NGPPlayerNotFoundError" only the second test passes, so the reader
            // is rewound once and NotFoundErrorAdapter fills onNGPPlayerNotFoundError, while
            // onNGPPlayer and onNGPPlayerLookupError stay null. A typename in none of the lists
            // leaves all three null. The rewind depends on the buffering from obj(true) in
            // PlayerFieldAdapter.
            if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                asNGPPlayer = NgpPlayerAdapter.fromJson(reader, customScalarAdapters)
            }

            var asNGPPlayerNotFoundError: NotFoundError? = null
            if (possibleTypes("NGPPlayerNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                asNGPPlayerNotFoundError = NotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            var asNGPPlayerLookupError: LookupError? = null
            if (possibleTypes("NGPPlayerLookupError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                asNGPPlayerLookupError = LookupErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            return Player(
                __typename = __typename,
                onNGPPlayer = asNGPPlayer,
                onNGPPlayerNotFoundError = asNGPPlayerNotFoundError,
                onNGPPlayerLookupError = asNGPPlayerLookupError
            )
        }

        /**
         * Writes __typename, then the fields of each non-null variant into the same object; a
         * value built by fromJson has at most one variant set.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Player) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The variant adapters write names without opening an object of their own, so their
            // fields merge into the player object next to __typename.
            if (value.onNGPPlayer != null) {
                NgpPlayerAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer)
            }

            if (value.onNGPPlayerNotFoundError != null) {
                NotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerNotFoundError)
            }

            if (value.onNGPPlayerLookupError != null) {
                LookupErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerLookupError)
            }
        }
    }

    /**
     * Reads the NGPPlayer variant by running five fragment adapters over the same JSON object.
     */
    object NgpPlayerAdapter : Adapter<NgpPlayer> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayer {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each fragment reads the same object again from its start.
            reader.rewind()
            // Each fragment adapter reads the object from its start and picks out its own fields.
            // Without the rewind before it, a fragment would start where the previous pass
            // stopped.
            val metric = MetricFragmentImpl.PlayerProfileAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val priority = PriorityFragmentImpl.PresenceFragmentAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val collector = SystemMetricsLoggerDelegate.FriendshipFragmentAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val context = ContextFragmentImpl.PriorityEventDataAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val statefulCollector = StatefulCollectorFragmentImpl.BlockFragmentAdapter.fromJson(reader, customScalarAdapters)

            // Checked only after all five fragment passes have run. missingField throws, which
            // also lets __typename be used as non-null below.
            if (__typename == null) missingField(reader, "__typename")

            return NgpPlayer(
                __typename = __typename,
                playerFields = metric,
                presenceFields = priority,
                friendshipFields = collector,
                socialEvidenceFields = context,
                blockFields = statefulCollector
            )
        }

        /**
         * Writes __typename, then lets each fragment adapter add its fields to the same open
         * object, in the order they are read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MetricFragmentImpl.PlayerProfileAdapter.toJson(writer, customScalarAdapters, value.playerFields)
            PriorityFragmentImpl.PresenceFragmentAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
            SystemMetricsLoggerDelegate.FriendshipFragmentAdapter.toJson(writer, customScalarAdapters, value.friendshipFields)
            ContextFragmentImpl.PriorityEventDataAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
            StatefulCollectorFragmentImpl.BlockFragmentAdapter.toJson(writer, customScalarAdapters, value.blockFields)
        }
    }

    /**
     * Reads the lookup-error variant: __typename and playerId are required, and
     * localizedDescription is optional.
     */
    object LookupErrorAdapter : Adapter<LookupError> {
        /**
         * Positions 0, 1 and 2 in this list are the cases of the when below.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookupError {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: ValueHolder? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() without buffering is enough here because ValueHolderAdapter reads
                    // straight through and never rewinds.
                    2 -> localizedDescription =
                        ValueHolderAdapter.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }

            // missingField throws for either absent required field, so LookupError is never built
            // with a null __typename or playerId; __typename is checked first.
            if (__typename == null) missingField(reader, "__typename")

            if (playerId == null) missingField(reader, "playerId")

            return LookupError(
                __typename = __typename,
                playerId = playerId,
                localizedDescription = localizedDescription
            )
        }

        /**
         * localizedDescription is always written, as JSON null when it is absent.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LookupError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("playerId")
            StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
            writer.name("localizedDescription")
            ValueHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
        }
    }

    /**
     * Mirrors LookupErrorAdapter field for field, but parses localizedDescription with
     * MetricValueAdapter into the NotFoundError type.
     */
    object NotFoundErrorAdapter : Adapter<NotFoundError> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotFoundError {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: MetricValue? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> localizedDescription =
                        MetricValueAdapter.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }

            // Same rule as in LookupErrorAdapter: a missing __typename or playerId throws, with
            // __typename checked first.
            if (__typename == null) missingField(reader, "__typename")

            if (playerId == null) missingField(reader, "playerId")

            return NotFoundError(
                __typename = __typename,
                playerId = playerId,
                localizedDescription = localizedDescription
            )
        }

        /**
         * Writes all three fields in list order; a null localizedDescription is written as JSON
         * null rather than left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotFoundError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("playerId")
            StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
            writer.name("localizedDescription")
            MetricValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
        }
    }
}
