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

/**
 * Adapters for the leaderboard query. The leaderboard and the current player's entry are both
 * polymorphic and are picked by __typename.
 */
internal object LeaderboardResponseAdapter {
  object NgpLeaderboard : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.Data> {
    val names: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.Data {
      var metric: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.NgpLeaderboard? = null

      while (true) {
        when (reader.selectName(names)) {
          // The leaderboard may be JSON null, which gives Data(null) without error. obj(true)
          // buffers it so LeaderboardNode can rewind.
          0 -> metric = LeaderboardNode.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent ngpLeaderboard key is also treated as null rather than as a missing field.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.Data( metric
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.Data
  ) {
      writer.name("ngpLeaderboard")
      // The adapter chain must mirror fromJson, with buffering and nullability, so that a null
      // leaderboard is written as JSON null.
      LeaderboardNode.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object LeaderboardNode : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.NgpLeaderboard> {
    val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.NgpLeaderboard {
      var metric: String? = null

      var leaderboard: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.OnNGPLeaderboard? = null

      while (true) {
        when (reader.selectName(names)) {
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
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.NgpLeaderboard(
          metric,
          leaderboard
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.NgpLeaderboard
  ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written inline into the same object after __typename.
      if (value.onNGPLeaderboard != null) {
        LeaderboardFields.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object LeaderboardFields : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.OnNGPLeaderboard> {
    /**
     * The index in this list decides the branch in fromJson, so reordering it without the when
     * below swaps the fields.
     */
    val names: List<String> = listOf("name",
        "currentPlayerEntry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.OnNGPLeaderboard {
      var metric: String? = null
      var currentPlayerEntry: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.CurrentPlayerEntry? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> metric = StringAdapter.fromJson(reader, customScalarAdapters)
          // currentPlayerEntry may be null when the player has no entry. It is buffered because
          // LeaderboardEntry rewinds.
          1 -> currentPlayerEntry = LeaderboardEntry.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required and fails through missingField. currentPlayerEntry may stay null.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.OnNGPLeaderboard( metric ?: missingField(reader, "name"),
          currentPlayerEntry
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.OnNGPLeaderboard
  ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentPlayerEntry")
      LeaderboardEntry.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
  }

  object LeaderboardEntry : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.CurrentPlayerEntry> {
    val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.CurrentPlayerEntry {
      var metric: String? = null

      var entryFragment: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryFragment? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> metric = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(metric != null) {
          "__typename was not found" }
      // The reader is rewound so that the fragment reads the object again.
      if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.falseVariables, metric,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // The fragment adapter reads the rewound object from its start and picks out its own
        // fields from it.
        entryFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryFragmentResponseAdapter.LeaderboardEntryFragment.fromJson(reader,
            customScalarAdapters)
      }
      // A __typename other than NGPLeaderboard_Entry gives a null fragment, and only the type name
      // is kept.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.CurrentPlayerEntry(metric, entryFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.CurrentPlayerEntry
  ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object as __typename, which matches the way
      // fromJson reads them from one object.
      if (value.leaderboardEntryFragment != null) {
        com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryFragmentResponseAdapter.LeaderboardEntryFragment.toJson(writer,
            customScalarAdapters, value.leaderboardEntryFragment)
      }
    }
  }
}
