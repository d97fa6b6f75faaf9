/*
 * Reads and writes the LeaderboardTopEntriesQuery response along a fixed chain: Data, then
 * NgpLeaderboard, then OnNGPLeaderboard, then TopEntries. It builds models with named arguments at
 * each level. NgpLeaderboard keeps every __typename but reads the NGPLeaderboard fields only when
 * the type matches. TopEntries always passes its object to LeaderboardEntriesAdapter. Both of
 * these rewind the reader after reading __typename, which works because their objects are wrapped
 * in obj(true) by the level above. Absent optional objects stay null, and absent required strings
 * throw.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer1.ConnectionAdapter as LeaderboardEntriesAdapter

/** Reads and writes the LeaderboardTopEntries response: the leaderboard, when found, with its top entries. */
object LeaderboardTopEntriesQueryResponseAdapter {
  /**
   * Loops over keys with selectName until none of RESPONSE_NAMES remains; an absent ngpLeaderboard
   * gives Data with a null field.
   */
  object Data : Adapter<LeaderboardTopEntriesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery.Data {
      var ngpLeaderboard: LeaderboardTopEntriesQuery.NgpLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered via obj(true) so the NgpLeaderboard adapter can rewind; nullable() maps a
          // JSON null to a null model.
          0 -> ngpLeaderboard = NgpLeaderboard.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardTopEntriesQuery.Data(ngpLeaderboard = ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesQuery.Data) {
      writer.name("ngpLeaderboard")
      NgpLeaderboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  /**
   * Shares its name with the model type it adapts, so inside this file NgpLeaderboard means the
   * adapter and the model is always written with the LeaderboardTopEntriesQuery prefix.
   */
  object NgpLeaderboard : Adapter<LeaderboardTopEntriesQuery.NgpLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery.NgpLeaderboard {
      var __typename: String? = null
      var onNGPLeaderboard: LeaderboardTopEntriesQuery.OnNGPLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws through missingField before the type test runs.
      if (__typename == null) missingField(reader, "__typename")
      // True only when __typename is "NGPLeaderboard"; for any other typename onNGPLeaderboard
      // stays null and only __typename survives.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Returns to the start of the buffered object, because name and topEntries were passed
        // over while the loop looked for __typename.
        reader.rewind()
        onNGPLeaderboard = OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardTopEntriesQuery.NgpLeaderboard(__typename = __typename, onNGPLeaderboard = onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into this same object, without a field name, only when a
      // fragment was read.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboard.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Reads the NGPLeaderboard case, where name is mandatory and topEntries optional.
   */
  object OnNGPLeaderboard : Adapter<LeaderboardTopEntriesQuery.OnNGPLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("name", "topEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery.OnNGPLeaderboard {
      var name: String? = null
      var topEntries: LeaderboardTopEntriesQuery.TopEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // TopEntries is buffered because its adapter rewinds after reading __typename.
          1 -> topEntries = TopEntries.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if name never appeared; the constructor therefore always receives a non-null name.
      if (name == null) missingField(reader, "name")
      return LeaderboardTopEntriesQuery.OnNGPLeaderboard(name = name, topEntries = topEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("topEntries")
      TopEntries.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
    }
  }

  /**
   * Reads only __typename directly and leaves all other keys to LeaderboardEntriesAdapter after a
   * rewind.
   */
  object TopEntries : Adapter<LeaderboardTopEntriesQuery.TopEntries> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery.TopEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required here even though no branch depends on it.
      if (__typename == null) missingField(reader, "__typename")
      // Without the rewind, the fragment adapter would begin past keys the loop already skipped.
      reader.rewind()
      val leaderboardEntries = LeaderboardEntriesAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardTopEntriesQuery.TopEntries(__typename = __typename, leaderboardEntries = leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesQuery.TopEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Written unconditionally and unnamed, so its fields sit next to __typename inside
      // topEntries.
      LeaderboardEntriesAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
