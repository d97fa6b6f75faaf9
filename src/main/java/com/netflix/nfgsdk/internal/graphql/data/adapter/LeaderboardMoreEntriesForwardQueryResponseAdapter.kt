/*
 * Converts the response JSON to nested LeaderboardMoreEntriesForwardQuery models and back, with
 * one adapter per level. Data holds the optional ngpLeaderboard. NgpLeaderboardAdapter reads
 * __typename and passes the same object to OnNGPLeaderboardAdapter only when that type is
 * NGPLeaderboard. MoreEntriesAdapter reads __typename and then rereads its object through
 * LeaderboardEntriesAdapter. Both rereads rely on reader.rewind(), which needs the object to be
 * buffered; each of those levels is wrapped with obj(true) for that reason. Writing walks the same
 * path and puts the fragment fields into the enclosing object.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer1.ConnectionAdapter as LeaderboardEntriesAdapter

/** Reads and writes the LeaderboardMoreEntriesForward response: the leaderboard, when found, with the page of entries after a cursor. */
object LeaderboardMoreEntriesForwardQueryResponseAdapter {
  /**
   * The loop takes keys until selectName finds no more names from RESPONSE_NAMES; unmatched keys
   * are skipped, and an absent ngpLeaderboard leaves the field null instead of failing.
   */
  object Data : Adapter<LeaderboardMoreEntriesForwardQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesForwardQuery.Data {
      var ngpLeaderboard: LeaderboardMoreEntriesForwardQuery.NgpLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole leaderboard object so the adapters below can rewind inside
          // it; nullable() turns a JSON null into a null ngpLeaderboard.
          0 -> ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardMoreEntriesForwardQuery.Data(ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesForwardQuery.Data) {
      writer.name("ngpLeaderboard")
      NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  /**
   * The result always keeps __typename, while onNGPLeaderboard is filled only when the typename
   * matches NGPLeaderboard.
   */
  object NgpLeaderboardAdapter : Adapter<LeaderboardMoreEntriesForwardQuery.NgpLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesForwardQuery.NgpLeaderboard {
      var __typename: String? = null
      var onNGPLeaderboard: LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a leaderboard object without __typename fails the whole parse
      // before any type check.
      if (__typename == null) missingField(reader, "__typename")
      // Example: a __typename of "NGPLeaderboard" passes and the fragment is read; any other
      // typename leaves onNGPLeaderboard null while the object still parses.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop has already moved past this object's keys, so the reader goes back to the
        // object's start for OnNGPLeaderboardAdapter to find name and moreEntries.
        reader.rewind()
        onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardMoreEntriesForwardQuery.NgpLeaderboard(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesForwardQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so name and moreEntries sit beside __typename in
      // one object, the same shape fromJson reads.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Reads the NGPLeaderboard case: name is required, and moreEntries may be absent or null.
   */
  object OnNGPLeaderboardAdapter : Adapter<LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: LeaderboardMoreEntriesForwardQuery.MoreEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> moreEntries = MoreEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If name never appeared, missingField throws; moreEntries has no such check and stays null.
      if (name == null) missingField(reader, "name")
      return LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard(name, moreEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      MoreEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }

  /**
   * Matches only __typename itself and leaves every other key of the object to
   * LeaderboardEntriesAdapter.
   */
  object MoreEntriesAdapter : Adapter<LeaderboardMoreEntriesForwardQuery.MoreEntries> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesForwardQuery.MoreEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) missingField(reader, "__typename")
      // Without this rewind LeaderboardEntriesAdapter would start at the end of an object whose
      // keys the loop already skipped.
      reader.rewind()
      val leaderboardEntries = LeaderboardEntriesAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardMoreEntriesForwardQuery.MoreEntries(__typename, leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesForwardQuery.MoreEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // leaderboardEntries is written without a name and without a null check, so its fields join
      // __typename in the moreEntries object.
      LeaderboardEntriesAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
