/*
 * Converts the previous-occurrence leaderboard info query's JSON response to and from its Kotlin
 * data classes. Data reads the single top-level field and hands it to
 * NgpLeaderboard_previousOccurrence. That adapter reads __typename first and, only when the type
 * is NGPLeaderboard, rewinds and lets OnNGPLeaderboard read name, totalPlayerEntries and
 * recurringState from the same object. CompositeMetrics likewise reads __typename, rewinds and
 * passes the whole object to the recurring-state fragment adapter. Every rewind depends on the
 * obj(true) wrappers, which buffer the nested object so it can be scanned twice.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery as PreviousOccurrenceOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries as RecurringStateFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntriesResponseAdapter as RecurringStateFragmentAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * Holds one stateless adapter per nested response type; each keeps only its RESPONSE_NAMES list,
 * so one instance serves every parse.
 */
object StatefulSystemMetricsCollector {
    object Data : Adapter<PreviousOccurrenceOperation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
          read(reader, customScalarAdapters)

        /**
         * selectName returns a name's index in this list, so the order here must match the branch
         * numbers in read.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "ngpLeaderboard_previousOccurrence"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceOperation.Data {
            var ngpLeaderboard_previousOccurrence: PreviousOccurrenceOperation.NgpLeaderboardPreviousOccurrence? = null
            // Keeps reading until selectName reports something outside RESPONSE_NAMES, which ends
            // the fields this adapter cares about.
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so the inner adapter can rewind over it,
                    // and nullable() maps a JSON null to a Kotlin null.
                    0 -> ngpLeaderboard_previousOccurrence = NgpLeaderboard_previousOccurrence.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // There is no required-field check here, so an absent key simply yields Data(null).
            return PreviousOccurrenceOperation.Data(
              ngpLeaderboard_previousOccurrence
            )
        }

        override fun toJson(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: PreviousOccurrenceOperation.Data,
        ) = write(writer, customScalarAdapters, value)

        fun write(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: PreviousOccurrenceOperation.Data,
        ) {
            // The caller opens and closes the enclosing object, so write only adds the key and its
            // value.
            writer.name("ngpLeaderboard_previousOccurrence")
            NgpLeaderboard_previousOccurrence.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboardPreviousOccurrence)
        }
    }

    object OnNGPLeaderboard : Adapter<PreviousOccurrenceOperation.OnNGPLeaderboard> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
          read(reader, customScalarAdapters)

        /**
         * Indexes 0, 1 and 2 must stay aligned with the branches in read below.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "name",
          "totalPlayerEntries",
          "recurringState"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceOperation.OnNGPLeaderboard {
            var _name: String? = null
            var _totalPlayerEntries: Int? = null
            var _recurringState: PreviousOccurrenceOperation.RecurringState? = null
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // totalPlayerEntries stays null whether the value is JSON null or the key
                    // never appears.
                    1 -> _totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _recurringState = CompositeMetrics.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // name is mandatory: missingField throws an Apollo exception naming the field and
            // reader path, so the constructor below never gets a null name.
            if(_name == null) {
                missingField(reader, "name")
            }
            return PreviousOccurrenceOperation.OnNGPLeaderboard(
              _name,
              _totalPlayerEntries,
              _recurringState
            )
        }

        override fun toJson(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: PreviousOccurrenceOperation.OnNGPLeaderboard,
        ) = write(writer, customScalarAdapters, value)

        fun write(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: PreviousOccurrenceOperation.OnNGPLeaderboard,
        ) {
            // Fields go straight into the object that is already open, because this inline
            // fragment is merged into its parent's object rather than nested.
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("totalPlayerEntries")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)
            writer.name("recurringState")
            CompositeMetrics.obj(true).nullable().toJson(writer, customScalarAdapters, value.recurringState)
        }
    }

    object NgpLeaderboard_previousOccurrence : Adapter<PreviousOccurrenceOperation.NgpLeaderboardPreviousOccurrence> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
          read(reader, customScalarAdapters)

        /**
         * Only __typename is read on the first pass, because the inline fragment's fields are read
         * later in a second pass after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceOperation.NgpLeaderboardPreviousOccurrence {
            var __typename: String? = null
            var onNGPLeaderboard: PreviousOccurrenceOperation.OnNGPLeaderboard? = null
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Without __typename the type condition below cannot be evaluated, so parsing stops
            // here with IllegalStateException.
            check(__typename != null) {
                "__typename was not found"
            }
            // The inline fragment is only read when the type condition matches
            if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Rewinding restarts the buffered object, so OnNGPLeaderboard also sees fields
                // that came before __typename, e.g. in {"name":"a","__typename":"NGPLeaderboard"}.
                reader.rewind()
                onNGPLeaderboard = OnNGPLeaderboard.read(reader, customScalarAdapters)
            }
            // For any __typename other than NGPLeaderboard, onNGPLeaderboard stays null and only
            // the type name is kept.
            return PreviousOccurrenceOperation.NgpLeaderboardPreviousOccurrence(
              __typename,
              onNGPLeaderboard
            )
        }

        override fun toJson(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: PreviousOccurrenceOperation.NgpLeaderboardPreviousOccurrence,
        ) = write(writer, customScalarAdapters, value)

        fun write(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: PreviousOccurrenceOperation.NgpLeaderboardPreviousOccurrence,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // Fragment fields are written only when present, so a non-matching type round-trips as
            // just its __typename.
            if(value.onNGPLeaderboard != null) {
                OnNGPLeaderboard.write(writer, customScalarAdapters, value.onNGPLeaderboard)
            }
        }
    }

    object CompositeMetrics : Adapter<PreviousOccurrenceOperation.RecurringState> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
          read(reader, customScalarAdapters)

        val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceOperation.RecurringState {
            var __typename: String? = null
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewind so the fragment adapter reads the object from its first field rather than
            // from where the loop stopped.
            reader.rewind()
            val recurringState: RecurringStateFragment = RecurringStateFragmentAdapter.ExclusiveActionSessionAdapter.fromJson(reader, customScalarAdapters)
            // This check runs after the fragment read, so a missing __typename is reported only
            // once the fragment has been parsed.
            if(__typename == null) {
                missingField(reader, "__typename")
            }
            return PreviousOccurrenceOperation.RecurringState(
              __typename,
              recurringState
            )
        }

        override fun toJson(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: PreviousOccurrenceOperation.RecurringState,
        ) = write(writer, customScalarAdapters, value)

        fun write(
          writer: ResponseWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: PreviousOccurrenceOperation.RecurringState,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // The fragment adapter writes its fields into the same open object, directly after
            // __typename.
            RecurringStateFragmentAdapter.ExclusiveActionSessionAdapter.toJson(writer, customScalarAdapters, value.recurringStateEntries)
        }
    }
}
