/*
 * Parses and writes the LeaderboardPlayerCenteredEntriesQuery response, going Data to leaderboard
 * to NGPLeaderboard case to the player-centric entries. Each level that reads a fragment first
 * matches __typename, then rewinds the buffered object and reads the same keys again through the
 * fragment adapter. The buffering comes from obj(true) on the enclosing adapter, so the rewinds
 * need those wrappers. Only the leaderboard level checks the typename before reading its fragment.
 * The entries level always hands its object to LeaderboardEntriesAdapter.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer1.ConnectionAdapter as LeaderboardEntriesAdapter

/** Reads and writes the LeaderboardPlayerCenteredEntries response: the leaderboard, when found, with the entries around the current player. */
object LeaderboardPlayerCenteredEntriesQuery_ResponseAdapter {
  /**
   * An absent ngpLeaderboard key yields Data(null); unknown keys are skipped by selectName, and
   * the loop ends when no listed name remains.
   */
  object Data : Adapter<LeaderboardPlayerCenteredEntriesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesQuery.Data {
      var ngpLeaderboard: LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering with obj(true) is what lets NgpLeaderboardAdapter call rewind on this
          // object; a JSON null gives a null model.
          0 -> ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardPlayerCenteredEntriesQuery.Data(ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardPlayerCenteredEntriesQuery.Data) {
      writer.name("ngpLeaderboard")
      NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  /**
   * Splits on __typename: the typename is always stored, and the NGPLeaderboard fields are read
   * only for that type.
   */
  object NgpLeaderboardAdapter : Adapter<LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard {
      var __typename: String? = null
      var onNGPLeaderboard: LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A leaderboard object with no __typename throws here, so the type check below always has a
      // string.
      if (__typename == null) missingField(reader, "__typename")
      // Example: for "NGPLeaderboard" the check passes and the rewind follows; for any other
      // typename the fragment field stays null.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Goes back to the first key of this object, because the loop above skipped name and
        // playerCentricEntries while looking for __typename.
        reader.rewind()
        onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When the typename did not match, only __typename is written, which mirrors the null
      // fragment fromJson produced.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Holds the required name and the optional playerCentricEntries of an NGPLeaderboard.
   */
  object OnNGPLeaderboardAdapter : Adapter<LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("name", "playerCentricEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard {
      var name: String? = null
      var playerCentricEntries: LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is needed because PlayerCentricEntriesAdapter rewinds this object before
          // reading the entries fragment.
          1 -> playerCentricEntries = PlayerCentricEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing name throws via missingField; a missing playerCentricEntries is allowed and
      // stays null.
      if (name == null) missingField(reader, "name")
      return LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard(name, playerCentricEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("playerCentricEntries")
      PlayerCentricEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerCentricEntries)
    }
  }

  /**
   * Reads __typename, then rereads the same object as the shared entries fragment with no typename
   * check.
   */
  object PlayerCentricEntriesAdapter : Adapter<LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename is required even though nothing here branches on it.
      if (__typename == null) missingField(reader, "__typename")
      // The rewind is required because the loop consumed every key; the fragment adapter then
      // starts again from the first one.
      reader.rewind()
      val leaderboardEntries = LeaderboardEntriesAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries(__typename, leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written only when leaderboardEntries is non-null, and with no name
      // of their own, so they share the object with __typename.
      if (value.leaderboardEntries != null) {
        LeaderboardEntriesAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
      }
    }
  }
}
