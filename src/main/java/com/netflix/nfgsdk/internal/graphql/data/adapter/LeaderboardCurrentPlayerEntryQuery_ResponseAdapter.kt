/*
 * Converts the current-player leaderboard query result between JSON and model classes, reading
 * from the root data object through the leaderboard down to the current player's entry. The
 * leaderboard and the entry are each read twice: once to find __typename, then again after a
 * rewind so that the matching type reads its fields. For that reason both are passed in through
 * obj(true) and its buffering. A missing __typename fails through check with
 * IllegalStateException, while a missing name fails through missingField. toJson writes the same
 * chain back, with each type's fields inline after __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery as LeaderboardOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry as LeaderboardEntryFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.RankingAdapters.RankedMetricAdapter as LeaderboardEntryFragmentAdapter

/**
 * Adapters for the leaderboard query. The leaderboard and the current player's entry are both
 * polymorphic and are picked by __typename.
 */
internal object LeaderboardCurrentPlayerEntryQuery_ResponseAdapter {
  /**
   * Adapter for the root data object, whose one field is ngpLeaderboard.
   */
  object NgpLeaderboard : Adapter<LeaderboardOperation.Data> {
    val names: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardOperation.Data {
      // Here metric holds the leaderboard object, and it stays null when the key is absent or JSON
      // null.
      var metric: LeaderboardOperation.NgpLeaderboard? = null

      while (true) {
        when (reader.selectName(names)) {
          // The leaderboard may be JSON null, which gives Data(null) without error. obj(true)
          // buffers it so LeaderboardNode can rewind.
          0 -> metric = LeaderboardNode.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent ngpLeaderboard key is also treated as null rather than as a missing field.
      return LeaderboardOperation.Data( metric
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardOperation.Data
  ) {
      writer.name("ngpLeaderboard")
      // The adapter chain must mirror fromJson, with buffering and nullability, so that a null
      // leaderboard is written as JSON null.
      LeaderboardNode.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  /**
   * Adapter for the polymorphic leaderboard object; metric here holds __typename.
   */
  object LeaderboardNode : Adapter<LeaderboardOperation.NgpLeaderboard> {
    val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardOperation.NgpLeaderboard {
      var metric: String? = null

      var leaderboard: LeaderboardOperation.OnNGPLeaderboard? = null

      while (true) {
        when (reader.selectName(names)) {
          // selectName skips every field other than __typename, so this first pass keeps only the
          // type name and reads to the end of the buffered object.
          0 -> metric = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the NGPLeaderboard check cannot run, so check throws
      // IllegalStateException here.
      check(metric != null) {
          "__typename was not found" }
      // The reader is rewound so that the matching type reads the object again.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, metric,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        leaderboard = LeaderboardFields.fromJson(reader, customScalarAdapters)
      }
      // Any __typename other than NGPLeaderboard leaves leaderboard null, so callers must handle a
      // leaderboard without fields.
      return LeaderboardOperation.NgpLeaderboard(
          metric,
          leaderboard
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardOperation.NgpLeaderboard
  ) {
      writer.name("__typename")
      // Example: a value with typename NGPLeaderboard and its fields writes __typename, then name
      // and currentPlayerEntry, all in one object.
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment's fields are written inline into the same object after __typename.
      if (value.onNGPLeaderboard != null) {
        LeaderboardFields.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Adapter for the NGPLeaderboard fields, reached only after LeaderboardNode has rewound the
   * reader.
   */
  object LeaderboardFields : Adapter<LeaderboardOperation.OnNGPLeaderboard> {
    /**
     * The index in this list decides the branch in fromJson, so reordering it without the when
     * below swaps the fields.
     */
    val names: List<String> = listOf("name",
        "currentPlayerEntry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardOperation.OnNGPLeaderboard {
      var metric: String? = null
      // Stays null both when the key is absent and when it is JSON null.
      var currentPlayerEntry: LeaderboardOperation.CurrentPlayerEntry? = null

      while (true) {
        when (reader.selectName(names)) {
          // In this adapter metric holds the leaderboard's name.
          0 -> metric = StringAdapter.fromJson(reader, customScalarAdapters)
          // currentPlayerEntry may be null when the player has no entry. It is buffered because
          // LeaderboardEntry rewinds.
          1 -> currentPlayerEntry = LeaderboardEntry.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required and fails through missingField. currentPlayerEntry may stay null.
      return LeaderboardOperation.OnNGPLeaderboard( metric ?: missingField(reader, "name"),
          currentPlayerEntry
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardOperation.OnNGPLeaderboard
  ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentPlayerEntry")
      // A null currentPlayerEntry is written under its key as JSON null, through the nullable
      // wrapper.
      LeaderboardEntry.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
  }

  /**
   * Adapter for the current player's polymorphic entry; metric here holds __typename.
   */
  object LeaderboardEntry : Adapter<LeaderboardOperation.CurrentPlayerEntry> {
    val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardOperation.CurrentPlayerEntry {
      var metric: String? = null

      var entryFragment: LeaderboardEntryFragment? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> metric = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike name in LeaderboardFields, a missing __typename fails here with
      // IllegalStateException rather than through missingField.
      check(metric != null) {
          "__typename was not found" }
      // The reader is rewound so that the fragment reads the object again.
      if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.falseVariables, metric,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // The fragment adapter reads the rewound object from its start and picks out its own
        // fields from it.
        entryFragment = LeaderboardEntryFragmentAdapter.fromJson(reader,
            customScalarAdapters)
      }
      // A __typename other than NGPLeaderboard_Entry gives a null fragment, and only the type name
      // is kept.
      return LeaderboardOperation.CurrentPlayerEntry(metric, entryFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardOperation.CurrentPlayerEntry
  ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment's fields go into the same object as __typename, which matches the way
      // fromJson reads them from one object.
      if (value.leaderboardEntry != null) {
        LeaderboardEntryFragmentAdapter.toJson(writer,
            customScalarAdapters, value.leaderboardEntry)
      }
    }
  }
}
