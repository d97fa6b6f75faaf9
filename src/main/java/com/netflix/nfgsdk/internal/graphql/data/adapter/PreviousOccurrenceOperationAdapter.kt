/*
 * Reads and writes the response of the previous-occurrence leaderboard query. The root adapter
 * reads ngpLeaderboard_previousOccurrence, which may be null. PreviousOccurrenceAdapter checks its
 * __typename and, if the type matches NGPLeaderboard, rewinds the buffered object and reads name
 * and currentPlayerEntry from it through OnNGPLeaderboardAdapter. CurrentPlayerEntryAdapter
 * repeats the same typename check for NGPLeaderboard_Entry and passes the object to the imported
 * LeaderboardEntryFragmentAdapter. Every rewind depends on the object having been opened with
 * obj(true).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery as PreviousOccurrenceOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry as LeaderboardEntryFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.RankingAdapters.RankedMetricAdapter as LeaderboardEntryFragmentAdapter

public object PreviousOccurrenceOperationAdapter {
  /**
   * Handles the root data object. Its one field may be null or absent, and either way Data
   * receives null rather than an exception.
   */
  public object PreviousOccurrenceDataAdapter : Adapter<PreviousOccurrenceOperation.Data> {
    @JvmField
    public val fieldNames: List<String> = listOf(
      "ngpLeaderboard_previousOccurrence"
    )

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        PreviousOccurrenceOperation.Data {
      var ngpLeaderboard_previousOccurrence: PreviousOccurrenceOperation.NgpLeaderboard_previousOccurrence? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // The order of the wrappers matters: nullable() returns null on a JSON null before
          // obj(true) tries to open an object, and obj(true) buffers a present object so that
          // PreviousOccurrenceAdapter can rewind it.
          0 -> ngpLeaderboard_previousOccurrence = PreviousOccurrenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PreviousOccurrenceOperation.Data(
        ngpLeaderboard_previousOccurrence
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PreviousOccurrenceOperation.Data,
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      PreviousOccurrenceAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  /**
   * Reads the previous-occurrence object, whose NGPLeaderboard fields are kept in onNGPLeaderboard
   * only when the type condition holds; otherwise that part stays null.
   */
  public object PreviousOccurrenceAdapter : Adapter<PreviousOccurrenceOperation.NgpLeaderboard_previousOccurrence> {
    @JvmField
    public val fieldNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        PreviousOccurrenceOperation.NgpLeaderboard_previousOccurrence {
      var __typename: String? = null
      var asNGPLeaderboard: PreviousOccurrenceOperation.OnNGPLeaderboard? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails with an IllegalStateException here, not through missingField as
      // for the other required fields.
      check(__typename != null) {
        "__typename was not found"
      }
      // possibleTypes("NGPLeaderboard").evaluate decides whether the object's __typename matches
      // NGPLeaderboard, using falseVariables and deferredFragmentIdentifiers from
      // customScalarAdapters. For example, __typename "NGPLeaderboard" leads to the rewind and the
      // field read, while a typename that does not match leaves asNGPLeaderboard null.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // the leaderboard fields are read from the same object
        reader.rewind()
        asNGPLeaderboard =
            OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }

      return PreviousOccurrenceOperation.NgpLeaderboard_previousOccurrence(
        __typename,
        asNGPLeaderboard
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PreviousOccurrenceOperation.NgpLeaderboard_previousOccurrence,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The NGPLeaderboard fields are written flat beside __typename only when they are present,
      // so a value read with a typename that did not match writes back with __typename alone.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Reads the current player's entry in the same way as PreviousOccurrenceAdapter: first
   * __typename, then the entry fragment from the same object when the type matches.
   */
  public object CurrentPlayerEntryAdapter : Adapter<PreviousOccurrenceOperation.CurrentPlayerEntry> {
    @JvmField
    public val fieldNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        PreviousOccurrenceOperation.CurrentPlayerEntry {
      var __typename: String? = null
      var asNGPLeaderboard__Entry: LeaderboardEntryFragment? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }
      // The object is read again only when the typename matches NGPLeaderboard_Entry; for any
      // other typename, asNGPLeaderboard__Entry stays null.
      if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // the entry fragment is read from the same object
        reader.rewind()
        asNGPLeaderboard__Entry =
            LeaderboardEntryFragmentAdapter.fromJson(reader, customScalarAdapters)
      }

      return PreviousOccurrenceOperation.CurrentPlayerEntry(
        __typename,
        asNGPLeaderboard__Entry
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PreviousOccurrenceOperation.CurrentPlayerEntry,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its own fields into the current object, with no extra name around
      // them, and only when leaderboardEntry is set.
      if (value.leaderboardEntry != null) {
        LeaderboardEntryFragmentAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
      }
    }
  }

  /**
   * Reads the fields that apply to the NGPLeaderboard type. name is required and
   * currentPlayerEntry may be null.
   */
  public object OnNGPLeaderboardAdapter : Adapter<PreviousOccurrenceOperation.OnNGPLeaderboard> {
    @JvmField
    public val fieldNames: List<String> = listOf(
      "name",
      "currentPlayerEntry"
    )

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        PreviousOccurrenceOperation.OnNGPLeaderboard {
      var name: String? = null
      var currentPlayerEntry: PreviousOccurrenceOperation.CurrentPlayerEntry? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // currentPlayerEntry needs obj(true) as well, because CurrentPlayerEntryAdapter rewinds
          // within that object.
          1 -> currentPlayerEntry = CurrentPlayerEntryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A leaderboard object without name throws through missingField, while a missing or null
      // currentPlayerEntry is kept as null.
      return PreviousOccurrenceOperation.OnNGPLeaderboard(
        name ?: missingField(reader, "name"),
        currentPlayerEntry
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PreviousOccurrenceOperation.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("currentPlayerEntry")
      // The same wrapper is used when writing, so a null currentPlayerEntry is written as JSON
      // null rather than being left out.
      CurrentPlayerEntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
  }
}
