/*
 * Converts the previous-occurrence leaderboard "more entries backward" query's JSON response to
 * and from its data classes. Data reads the top-level field through CompositeMetrics, which reads
 * __typename and, only for NGPLeaderboard, rewinds and hands the object to OnNGPLeaderboard.
 * OnNGPLeaderboard reads name and the nullable moreEntries, and MoreEntries reads __typename,
 * rewinds and lets the leaderboard-entries fragment adapter parse the whole object. The obj(true)
 * wrappers around CompositeMetrics and MoreEntries buffer each nested object, which is what makes
 * these rewinds possible.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery as CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer1
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries as MoreEntriesFragment
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object SystemMetrics {
    object MoreEntries : Adapter<CompositeMetricsCollectorBuilder.MoreEntries> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
          read(reader, customScalarAdapters)

        /**
         * Only __typename is collected in this pass; every other field is left to the fragment
         * adapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsCollectorBuilder.MoreEntries {
            var __typename: String? = null
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The loop may have stopped partway through the object, so rewinding lets the fragment
            // adapter start again from the first field.
            reader.rewind()
            // The fragment result is stored next to the __typename read above, so both come from a
            // single buffered object.
            val moreEntries: MoreEntriesFragment = CpuFrequencyMetricsCollectorInitializer1.ConnectionAdapter.fromJson(reader, customScalarAdapters)
            // This is checked only after the fragment has been parsed, and it throws an Apollo
            // exception naming the field and reader path.
            if(__typename == null) {
                missingField(reader, "__typename")
            }
            return CompositeMetricsCollectorBuilder.MoreEntries(
              __typename,
              moreEntries
            )
        }

        override fun toJson(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CompositeMetricsCollectorBuilder.MoreEntries,
        ) = write(writer, customScalarAdapters, value)

        fun write(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CompositeMetricsCollectorBuilder.MoreEntries,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields are appended flat into the same open object, right after __typename.
            CpuFrequencyMetricsCollectorInitializer1.ConnectionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
        }
    }

    object CompositeMetrics : Adapter<CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
          read(reader, customScalarAdapters)

        /**
         * Indexes here must match the branches of read; only __typename is read before the type
         * check.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence {
            var __typename: String? = null
            var onNGPLeaderboard: CompositeMetricsCollectorBuilder.OnNgpLeaderboard? = null
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // __typename is needed to evaluate the type condition below, so a missing value stops
            // parsing with IllegalStateException.
            check(__typename != null) {
                "__typename was not found"
            }
            // The inline fragment is only read when the type condition matches
            if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Rewinding replays the buffered object so that OnNGPLeaderboard can find name and
                // moreEntries, whatever their position relative to __typename.
                reader.rewind()
                onNGPLeaderboard = OnNGPLeaderboard.read(reader, customScalarAdapters)
            }
            // onNGPLeaderboard stays null unless __typename matched NGPLeaderboard.
            return CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence(
              __typename,
              onNGPLeaderboard
            )
        }

        override fun toJson(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence,
        ) = write(writer, customScalarAdapters, value)

        fun write(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null fragment writes nothing extra, so a non-matching type round-trips with only
            // __typename.
            if(value.onNGPLeaderboard != null) {
                OnNGPLeaderboard.write(writer, customScalarAdapters, value.onNGPLeaderboard)
            }
        }
    }

    object OnNGPLeaderboard : Adapter<CompositeMetricsCollectorBuilder.OnNgpLeaderboard> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
          read(reader, customScalarAdapters)

        /**
         * Index 0 is name and index 1 is moreEntries, matching the branches in read.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "name",
          "moreEntries"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsCollectorBuilder.OnNgpLeaderboard {
            var _name: String? = null
            var _moreEntries: CompositeMetricsCollectorBuilder.MoreEntries? = null
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers moreEntries so that MoreEntries.read can rewind within it;
                    // a JSON null leaves the field null.
                    1 -> _moreEntries = MoreEntries.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // name is required and missingField throws if it never appeared, whereas an absent
            // moreEntries just stays null.
            if(_name == null) {
                missingField(reader, "name")
            }
            return CompositeMetricsCollectorBuilder.OnNgpLeaderboard(
              _name,
              _moreEntries
            )
        }

        override fun toJson(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CompositeMetricsCollectorBuilder.OnNgpLeaderboard,
        ) = write(writer, customScalarAdapters, value)

        fun write(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CompositeMetricsCollectorBuilder.OnNgpLeaderboard,
        ) {
            // These keys are written into the object the caller opened, because this adapter is an
            // inline fragment merged into its parent.
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("moreEntries")
            MoreEntries.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
        }
    }

    object Data : Adapter<CompositeMetricsCollectorBuilder.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
          read(reader, customScalarAdapters)

        val RESPONSE_NAMES: List<String> = listOf(
          "ngpLeaderboard_previousOccurrence"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsCollectorBuilder.Data {
            var ngpLeaderboard_previousOccurrence: CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence? = null
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // The buffered wrapper lets CompositeMetrics rewind inside this object when
                    // the NGPLeaderboard condition holds.
                    0 -> ngpLeaderboard_previousOccurrence = CompositeMetrics.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An absent or null top-level field is accepted and carried as null; no missingField
            // check applies here.
            return CompositeMetricsCollectorBuilder.Data(
              ngpLeaderboard_previousOccurrence
            )
        }

        override fun toJson(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CompositeMetricsCollectorBuilder.Data,
        ) = write(writer, customScalarAdapters, value)

        fun write(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CompositeMetricsCollectorBuilder.Data,
        ) {
            // Only the key and value are written here; the caller supplies the enclosing object.
            writer.name("ngpLeaderboard_previousOccurrence")
            CompositeMetrics.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboardPreviousOccurrence)
        }
    }
}
