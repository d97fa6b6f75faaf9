/*
 * Converts the previous-occurrence leaderboard query result between JSON and model classes,
 * reading from the root data object through the previous occurrence and its name down to the
 * moreEntries page. The occurrence and the page are passed in buffered by obj(true). This is
 * needed because each of their adapters reads __typename and then rewinds the same object so that
 * a second adapter can read its fields. Absent required keys fail through missingField, while
 * absent optional keys give null. toJson writes each level back in the same order and inlines the
 * rewound fields after __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer1.ConnectionAdapter as LeaderboardEntriesAdapter

/** Reads and writes the LeaderboardMoreEntriesForwardPrevOccurrence response: the previous occurrence of the leaderboard, when found, with the page of entries after a cursor. */
object LeaderboardMoreEntriesForwardPrevOccurrenceQueryResponseAdapter {
  /**
   * Adapter for the root data object, whose one field is optional.
   */
  object Data : Adapter<LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data {
      var ngpLeaderboard_previousOccurrence: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The occurrence may be JSON null or absent, and both give Data with a null occurrence
          // and no error.
          0 -> ngpLeaderboard_previousOccurrence = NgpLeaderboardPreviousOccurrenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data(ngpLeaderboard_previousOccurrence)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data) {
      writer.name("ngpLeaderboard_previousOccurrence")
      NgpLeaderboardPreviousOccurrenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboardPreviousOccurrence)
    }
  }

  /**
   * Adapter for the polymorphic occurrence object, which is chosen by __typename.
   */
  object NgpLeaderboardPreviousOccurrenceAdapter : Adapter<LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence {
      var __typename: String? = null
      var onNGPLeaderboard: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNgpLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) missingField(reader, "__typename")
      // Only __typename NGPLeaderboard fills onNGPLeaderboard; any other type keeps just the type
      // name, with onNGPLeaderboard null.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above read to the end of the buffered object, so it must be rewound before the
        // fields can be read.
        reader.rewind()
        onNGPLeaderboard = OnNgpLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPLeaderboard != null) {
        OnNgpLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Adapter for the NGPLeaderboard fields: name is required and moreEntries is optional.
   */
  object OnNgpLeaderboardAdapter : Adapter<LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNgpLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNgpLeaderboard {
      var name: String? = null
      var moreEntries: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because MoreEntriesAdapter rewinds; a null or absent moreEntries leaves the
          // field null.
          1 -> moreEntries = MoreEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The name check runs after the loop, so a missing name fails only once the whole object has
      // been read.
      if (name == null) missingField(reader, "name")
      return LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNgpLeaderboard(name, moreEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNgpLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      MoreEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }

  /**
   * Adapter for the page of entries, which pairs __typename with the fields read by
   * LeaderboardEntriesAdapter.
   */
  object MoreEntriesAdapter : Adapter<LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) missingField(reader, "__typename")
      // Unlike the occurrence adapter, no type check guards this rewind, so
      // LeaderboardEntriesAdapter reads the object for every __typename.
      reader.rewind()
      val leaderboardEntries = LeaderboardEntriesAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries(__typename, leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The entries' fields are written inline after __typename with no null check, matching the
      // unconditional read in fromJson.
      LeaderboardEntriesAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
