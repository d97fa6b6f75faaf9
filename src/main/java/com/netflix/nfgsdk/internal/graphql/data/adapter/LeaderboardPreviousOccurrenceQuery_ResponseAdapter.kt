/*
 * Parses and writes the previous-occurrence leaderboard response, in which both the leaderboard
 * and its player-centric entries are chosen by __typename. DataAdapter reads the root key through
 * a buffered, nullable PreviousOccurrenceAdapter. That adapter reads __typename and then, only for
 * NGPLeaderboard, rewinds and parses the same object again with OnNGPLeaderboardAdapter.
 * PlayerCentricEntriesAdapter repeats the pattern for NGPLeaderboard_EntriesConnection and hands
 * the rewound object to the LeaderboardEntries fragment adapter. The buffering from obj(true) is
 * what makes each rewind possible.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery as LeaderboardPreviousOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer1 as LeaderboardEntriesImpl_ResponseAdapter

object LeaderboardPreviousOccurrenceQuery_ResponseAdapter {

  object OnNGPLeaderboardAdapter : Adapter<LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard> {
    val FIELD_NAMES: List<String> = listOf("name", "playerCentricEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var playerCentricEntries: LeaderboardPreviousOccurrenceQuery.PlayerCentricEntries? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the entries object so PlayerCentricEntriesAdapter can rewind after
          // reading __typename; nullable() lets a JSON null give a null field.
          1 -> playerCentricEntries =
              PlayerCentricEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when the leaderboard object has no name, since OnNGPLeaderboard needs
      // a non-null value.
      if (name == null) {
        missingField(reader, "name")
      }
      return LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard(
        name = name,
        playerCentricEntries = playerCentricEntries,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("playerCentricEntries")
      // Uses the same obj(true).nullable() chain as fromJson, so the entries are written as a
      // nested object, or as null.
      PlayerCentricEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerCentricEntries)
    }
  }

  object PreviousOccurrenceAdapter : Adapter<LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
    val FIELD_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      // __typename is required; onNGPLeaderboard, declared below, stays null unless the type
      // matches NGPLeaderboard, so other types keep only their type name.
      var __typename: String? = null
      // Child 1 fields.
      var onNGPLeaderboard: LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the branch below cannot be chosen, so parsing fails with
      // IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      run {
        val condition1 =
            possibleTypes("NGPLeaderboard")
        // For example, __typename "NGPLeaderboard" evaluates to true and the object is parsed a
        // second time; any other type name leaves onNGPLeaderboard null.
        if (condition1.evaluate(customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
          // Rewinding to the start of the buffered object lets OnNGPLeaderboardAdapter read name
          // and playerCentricEntries, which the __typename pass did not keep. This depends on the
          // obj(true) wrapper applied by DataAdapter.
          reader.rewind()
          onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
        }
      }


      return LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence(
        __typename = __typename,
          onNGPLeaderboard = onNGPLeaderboard,
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after __typename, not as
      // a nested object, matching how fromJson read them from one object.
      if (value.onNGPLeaderboard != null) {
        // Child 1 fields.
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }

    }
  }

  object DataAdapter : Adapter<LeaderboardPreviousOccurrenceQuery.Data> {
    val ROOT_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): LeaderboardPreviousOccurrenceQuery.Data {
      // Stays null if the key is absent or its value is JSON null; the root has no missingField
      // check.
      var ngpLeaderboard_previousOccurrence: LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null

      while (true) {
        when (reader.selectName(ROOT_NAMES)) {
          // The buffered wrapper is needed by the rewind in PreviousOccurrenceAdapter; nullable()
          // maps a JSON null to a null field.
          0 ->
                ngpLeaderboard_previousOccurrence =
                PreviousOccurrenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LeaderboardPreviousOccurrenceQuery.Data(
          ngpLeaderboard_previousOccurrence =
          ngpLeaderboard_previousOccurrence,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPreviousOccurrenceQuery.Data,
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      PreviousOccurrenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  object PlayerCentricEntriesAdapter : Adapter<LeaderboardPreviousOccurrenceQuery.PlayerCentricEntries> {
    val TYPENAME: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): LeaderboardPreviousOccurrenceQuery.PlayerCentricEntries {
      var __typename: String? = null
      // Child 1 fields.
      var leaderboardEntries:
          LeaderboardEntries? = null
      while (true) {
        when (reader.selectName(TYPENAME)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      run {
        val condition1 =
              possibleTypes("NGPLeaderboard_EntriesConnection")
        // Only NGPLeaderboard_EntriesConnection triggers the fragment parse; for any other type
        // name leaderboardEntries stays null.
        if (condition1.evaluate(customScalarAdapters.falseVariables,
            __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          // Rewinds the entries object buffered by OnNGPLeaderboardAdapter's obj(true), so the
          // fragment adapter reads it from its first key.
          reader.rewind()
          leaderboardEntries =
              LeaderboardEntriesImpl_ResponseAdapter.ConnectionAdapter.fromJson(reader, customScalarAdapters)
        }
      }


      return LeaderboardPreviousOccurrenceQuery.PlayerCentricEntries(
          __typename = __typename,
          leaderboardEntries = leaderboardEntries,
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPreviousOccurrenceQuery.PlayerCentricEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // As with the leaderboard, the fragment's fields follow __typename inside the same object; a
      // null leaderboardEntries writes only __typename.
      if (value.leaderboardEntries != null) {
        // Child 1 fields.
        LeaderboardEntriesImpl_ResponseAdapter.ConnectionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
      }

    }
  }
}
