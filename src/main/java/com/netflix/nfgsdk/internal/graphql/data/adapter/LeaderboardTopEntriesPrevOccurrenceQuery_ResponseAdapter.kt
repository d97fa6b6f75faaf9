/*
 * Maps the LeaderboardTopEntriesPrevOccurrenceQuery response between JSON and models. Its top key
 * is ngpLeaderboard_previousOccurrence rather than ngpLeaderboard. From there the chain is the
 * same: a typename-checked NGPLeaderboard case holds name and topEntries, and topEntries rereads
 * its object through LeaderboardEntriesAdapter. Each level that gets reread is wrapped with
 * obj(true) so reader.rewind() has a buffered object to return to. Required keys (__typename,
 * name) throw through missingField when absent. Optional objects become null.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer1.ConnectionAdapter as LeaderboardEntriesAdapter

/** Reads and writes the LeaderboardTopEntriesPrevOccurrence response: the previous occurrence of the leaderboard, when found, with its top entries. */
object LeaderboardTopEntriesPrevOccurrenceQuery_ResponseAdapter {
  /**
   * Reads only the ngpLeaderboard_previousOccurrence key; any other key is skipped.
   */
  object Data : Adapter<LeaderboardTopEntriesPrevOccurrenceQuery.Data> {
    /**
     * Both fromJson and toJson use this exact string, so a response keyed differently leaves the
     * field null on read.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesPrevOccurrenceQuery.Data {
      var ngpLeaderboard_previousOccurrence: LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object is buffered so NgpLeaderboard_previousOccurrenceAdapter can rewind it after
          // finding __typename; null in the JSON gives a null field.
          0 -> ngpLeaderboard_previousOccurrence = NgpLeaderboard_previousOccurrenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardTopEntriesPrevOccurrenceQuery.Data(ngpLeaderboard_previousOccurrence)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesPrevOccurrenceQuery.Data) {
      writer.name("ngpLeaderboard_previousOccurrence")
      NgpLeaderboard_previousOccurrenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  /**
   * Reads __typename and, for the NGPLeaderboard type only, the fields of that case from the same
   * object.
   */
  object NgpLeaderboard_previousOccurrenceAdapter : Adapter<LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      var __typename: String? = null
      var onNGPLeaderboard: LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws when the object lacks __typename, so an incomplete previous occurrence fails the
      // parse rather than producing a partial model.
      if (__typename == null) missingField(reader, "__typename")
      // Example: "NGPLeaderboard" yields an OnNGPLeaderboard with name and topEntries; a different
      // typename yields onNGPLeaderboard = null with __typename kept.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The fragment keys were skipped during the typename loop, so the reader must return to
        // the object's start before OnNGPLeaderboardAdapter reads them.
        reader.rewind()
        onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's name and topEntries into the current object only when the type
      // matched on read.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Requires name; topEntries is optional.
   */
  object OnNGPLeaderboardAdapter : Adapter<LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("name", "topEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var topEntries: LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers topEntries because TopEntriesAdapter rewinds it; JSON null becomes
          // null.
          1 -> topEntries = TopEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws for an absent name, so the constructor below always gets a non-null
      // string.
      if (name == null) missingField(reader, "name")
      return LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard(name, topEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("topEntries")
      TopEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
    }
  }

  /**
   * Reads __typename, then always reads the whole object again as LeaderboardEntriesAdapter's
   * model.
   */
  object TopEntriesAdapter : Adapter<LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A topEntries object without __typename throws here before the fragment is read.
      if (__typename == null) missingField(reader, "__typename")
      // Needed because the loop skipped every key but __typename; after this the fragment adapter
      // sees the full object.
      reader.rewind()
      val leaderboardEntries = LeaderboardEntriesAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries(__typename, leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Written with no name and no null check, so the fragment fields share the topEntries object
      // with __typename.
      LeaderboardEntriesAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
