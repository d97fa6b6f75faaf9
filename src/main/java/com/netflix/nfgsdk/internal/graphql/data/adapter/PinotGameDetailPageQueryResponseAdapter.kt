/*
 * Converts the JSON response of the game detail page query to and from its model. GamesAdapter
 * reads the nullable games array and wraps each element in a buffered obj() for GameAdapter.
 * GameAdapter reads __typename and unifiedEntityId, rewinds, and passes the same object to
 * MetricsAdapter. MetricsAdapter reads __typename once more and then rewinds before each of six
 * fragment readers, so every fragment scans the whole game object from its start. Writing runs the
 * same path in reverse, with all fragment fields emitted into the one game object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.f_2 as Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLoggerAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetailFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameExtraFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsCollectorAdapter
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object PinotGameDetailPageQueryResponseAdapter {
    public object GamesAdapter : Adapter<PinotGameDetailPageQuery.GamesData> {
        public val NAMES: List<String> = listOf<String>("games")

        public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
            PinotGameDetailPageQuery.GamesData {
            return read(reader, customScalarAdapters)
        }

        public fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
            PinotGameDetailPageQuery.GamesData {
            var games: List<PinotGameDetailPageQuery.Game?>? = null
            while(true) {
                when (reader.selectName(NAMES)) {
                    // Both the list and its entries may be null, so [null, {...}] yields a
                    // two-element list whose first entry is null. The true flag buffers each
                    // non-null game so that GameAdapter and MetricsAdapter can rewind it.
                    0 -> games = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GameAdapter,
                            true)))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PinotGameDetailPageQuery.GamesData(games = games)
        }

        public override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: PinotGameDetailPageQuery.GamesData,
        ) {
            // The key is always written; a null list is emitted as JSON null, and null entries as
            // JSON null elements.
            writer.name("games")
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GameAdapter,
                    true)))).toJson(writer, customScalarAdapters, value.games)
        }
    }

    public object GameAdapter : Adapter<PinotGameDetailPageQuery.Game> {
        public val NAMES: List<String> = listOf<String>("__typename", "unifiedEntityId")

        public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
            PinotGameDetailPageQuery.Game {
            return read(reader, customScalarAdapters)
        }

        /**
         * The first pass only collects __typename and unifiedEntityId, and every other key of the
         * game object is left for the fragment readers that run after the rewind.
         */
        public fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
            PinotGameDetailPageQuery.Game {
            var __typename: String? = null
            var unifiedEntityId: String? = null
            often@ while(true) {
                when (reader.selectName(NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> unifiedEntityId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@often
                }
            }
            // The fragments are read again from the start of the same object.
            reader.rewind()
            val metric = MetricsAdapter.read(reader, customScalarAdapters)
            // Both required-field checks run after MetricsAdapter has finished, so an error inside
            // any fragment surfaces before a missing __typename or unifiedEntityId does.
            if (__typename == null) {
                throw Assertions.missingField(reader, "__typename")
            }
            if (unifiedEntityId == null) {
                throw Assertions.missingField(reader, "unifiedEntityId")
            }
            return PinotGameDetailPageQuery.Game(
                `__typename` =
                    __typename,
                unifiedEntityId = unifiedEntityId,
                metric = metric,
            )
        }

        public override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: PinotGameDetailPageQuery.Game,
        ) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("unifiedEntityId")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
            // MetricsAdapter is called without an obj() wrapper, so its output goes into the game
            // object that is already open rather than into a nested one.
            MetricsAdapter.toJson(writer, customScalarAdapters, value.metric)
        }
    }

    /**
     * Collects six fragment views of a single game object, together with the object's __typename.
     */
    public object MetricsAdapter : Adapter<PinotGameDetailPageQuery.GameFragments> {
        public val NAMES: List<String> = listOf<String>("__typename")

        public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
            PinotGameDetailPageQuery.GameFragments {
            return read(reader, customScalarAdapters)
        }

        /**
         * __typename is required here as well, and it is checked only after all six fragments have
         * been read.
         */
        public fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
            PinotGameDetailPageQuery.GameFragments {
            var __typename: String? = null
            often@ while(true) {
                when (reader.selectName(NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@often
                }
            }
            // Each fragment is read from the start of the same object.
            reader.rewind()
            // A rewind comes before every fragment read, because the previous read may have moved
            // the reader past fields that the next fragment also needs.
            val metrics = CpuFrequencyMetricsAdapter.CpuFrequencyMetricsImpl.read(reader, customScalarAdapters)
            reader.rewind()
            val collector = CpuFrequencyMetricsCollectorAdapter.CpuFrequencyMetricsCollectorImpl.read(reader,
                    customScalarAdapters)
            reader.rewind()
            val logger = SystemMetricsLoggerAdapter.SystemMetricsLoggerImpl.read(reader, customScalarAdapters)
            reader.rewind()
            val metric = GameDetailFragmentAdapter.GameDetailFragmentImpl.read(reader, customScalarAdapters)
            reader.rewind()
            val into = GameExtraFragmentAdapter.GameExtraFragmentImpl.read(reader, customScalarAdapters)
            reader.rewind()
            val systemCollector = SystemMetricsCollectorAdapter.SystemMetricsCollectorImpl.read(reader,
                    customScalarAdapters)
            // A missing __typename throws only at this point, so any exception raised by a
            // fragment reader above takes precedence.
            if (__typename == null) {
                throw Assertions.missingField(reader, "__typename")
            }
            return PinotGameDetailPageQuery.GameFragments(
                `__typename` =
                    __typename,
                metrics = metrics,
                collector = collector,
                logger = logger,
                metric = metric,
                into = into,
                systemCollector = systemCollector,
            )
        }

        /**
         * Each fragment writer adds its fields directly after __typename, in the same order as the
         * reads, all into the object that GameAdapter.toJson is writing.
         */
        public override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: PinotGameDetailPageQuery.GameFragments,
        ) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            CpuFrequencyMetricsAdapter.CpuFrequencyMetricsImpl.write(writer, customScalarAdapters, value.metrics)
            CpuFrequencyMetricsCollectorAdapter.CpuFrequencyMetricsCollectorImpl.write(writer, customScalarAdapters,
                    value.collector)
            SystemMetricsLoggerAdapter.SystemMetricsLoggerImpl.write(writer, customScalarAdapters, value.logger)
            GameDetailFragmentAdapter.GameDetailFragmentImpl.write(writer, customScalarAdapters, value.metric)
            GameExtraFragmentAdapter.GameExtraFragmentImpl.write(writer, customScalarAdapters, value.into)
            SystemMetricsCollectorAdapter.SystemMetricsCollectorImpl.write(writer, customScalarAdapters,
                    value.systemCollector)
        }
    }
}
