/*
 * Converts the ngpPlayers response between JSON and the data classes of ProcFileReader.
 * DataAdapter reads a nullable list whose elements are buffered. PlayerResultAdapter reads each
 * element's __typename, then rewinds and rereads the same object with every member adapter whose
 * type condition matches. NgpPlayerAdapter rewinds again before each of its five fragment
 * adapters, and the two error adapters read fixed fields, handing localizedDescription to
 * CompositeMetricsAdapter or MetricValueAdapter. Every rewind relies on the buffering set up in
 * DataAdapter, while toJson flattens all members and fragments back into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFragmentAdapters as build
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerProfileAdapters as canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFragmentAdapters as eventAdded
import com.netflix.nfgsdk.internal.graphql.data.fragment.PriorityEventAdapters as logPriorityEvent

/**
 * Groups one adapter object per response type. None of them holds state, so the same objects serve
 * every request.
 */
object Adapters {
  /**
   * Top-level adapter for ProcFileReader.Data, the object whose single key is ngpPlayers.
   */
  object DataAdapter : Adapter<ProcFileReader.Data> {
    /**
     * The position of each name here is the index that selectName returns and the when branches
     * match on.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpPlayers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcFileReader.Data {
      // The result stays null both when the key is absent and when it holds JSON null.
      var ngpPlayers: List<ProcFileReader.PlayerResult>? = null
      // Reading continues until selectName gives an index with no branch.
      while (true) {
        when (
            reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element, which PlayerResultAdapter needs because it calls
          // reader.rewind() to read the same object several times.
          0 -> ngpPlayers =
              PlayerResultAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // {"ngpPlayers":[]} gives an empty list, while a missing key or null gives ngpPlayers =
      // null, so callers can tell "no results" apart from "no field".
      return ProcFileReader.Data(
        ngpPlayers = ngpPlayers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProcFileReader.Data
    ) {
      // The key is always written, with an explicit null when there are no players.
      writer.name("ngpPlayers")
      // Writing uses the same obj(true).list().nullable() chain as reading, so each element goes
      // back out through PlayerResultAdapter.
      PlayerResultAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.ngpPlayers)
    }
  }

  /**
   * Reads one element of the ngpPlayers list as a union, where __typename selects which of
   * ngpPlayer, notFoundError and lookupError is filled.
   */
  object PlayerResultAdapter : Adapter<ProcFileReader.PlayerResult> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcFileReader.PlayerResult {
      // Only __typename is selected here. The type-specific fields are read later by the matching
      // adapter after a rewind.
      var __typename: String? = null
      // These three start null and are set only when their type condition below matches
      // __typename.
      var ngpPlayer: ProcFileReader.NgpPlayer? = null
      var notFoundError: ProcFileReader.NgpPlayerNotFoundError? = null
      var lookupError: ProcFileReader.NgpPlayerLookupError? = null
      while (true) {
        when (
            reader.selectName(RESPONSE_NAMES)) {
          // __typename must be a string. StringAdapter is the non-null string adapter, unlike the
          // NullableStringAdapter used for the value fields.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type name must be known before the possibleTypes checks below, since every branch
      // depends on it.
      if (__typename == null) {
        // The other adapters here call missingField, but this case throws IllegalStateException
        // with this message.
        throw IllegalStateException("__typename was not found")
      }
      // Each concrete type whose name matches __typename is read again from the start of the object.
      if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The buffered reader from DataAdapter is what makes this rewind possible.
        reader.rewind()
        // For example, {"__typename":"NGPPlayer",...} matches only this condition, so ngpPlayer is
        // filled and both error members stay null.
        ngpPlayer = NgpPlayerAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPPlayerNotFoundError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // {"__typename":"NGPPlayerNotFoundError","playerId":"p1"} lands here and yields a
        // notFoundError with playerId "p1".
        notFoundError = NgpPlayerNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPPlayerLookupError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // Each condition names one type, so a known __typename fills exactly one member. An
        // unknown __typename fills none, yet a PlayerResult is still returned.
        lookupError = NgpPlayerLookupErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      // The !! cannot fail because a missing __typename has already thrown above. Members whose
      // type condition did not match stay null.
      return ProcFileReader.PlayerResult(
        __typename = __typename!!,
        ngpPlayer = ngpPlayer,
        notFoundError = notFoundError,
        lookupError = lookupError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProcFileReader.PlayerResult
    ) {
      // __typename is written first so a reader can choose the concrete type from it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Member fields are written inline into the same JSON object after __typename, with no name
      // of their own, mirroring how fromJson read them from that one object.
      if (value.ngpPlayer != null) {
        NgpPlayerAdapter.toJson(writer, customScalarAdapters, value.ngpPlayer)
      }
      if (value.notFoundError != null) {
        NgpPlayerNotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.notFoundError)
      }
      if (value.lookupError != null) {
        NgpPlayerLookupErrorAdapter.toJson(writer, customScalarAdapters, value.lookupError)
      }
    }
  }

  /**
   * Reads an NGPPlayer object as its __typename plus five fragments, each fragment parsed from the
   * whole object independently.
   */
  object NgpPlayerAdapter : Adapter<ProcFileReader.NgpPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcFileReader.NgpPlayer {
      // __typename is read before the fragments, and each fragment then starts again from the
      // beginning of the object.
      var __typename: String? = null
      while (true) {
        when (
            reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment reads the same object again from its start.
      reader.rewind()
      // Every fragment rewinds first, so the order of these reads does not affect their results.
      // toJson writes them back in the same order.
      val extLogger =
          canSendEvent.PlayerProfileAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      // The field names do not follow the fragments: extLogger holds PlayerProfile, sendPriority
      // holds Presence, addMetricsCollector holds Friendship, removeIfExclusiveContext holds
      // PriorityEventData and statefulCollector holds Block.
      val sendPriority =
          eventAdded.PresenceFragmentAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val addMetricsCollector =
          SystemMetricsLoggerDelegate.FriendshipFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val removeIfExclusiveContext =
          logPriorityEvent.PriorityEventDataAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val statefulCollector =
          build.BlockFragmentAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked only here, after all five fragments have been read, so a missing
      // __typename fails only after that work is done.
      return ProcFileReader.NgpPlayer(
        __typename = __typename ?: missingField(reader, "__typename"),
        extLogger = extLogger,
        sendPriority = sendPriority,
        addMetricsCollector = addMetricsCollector,
        removeIfExclusiveContext = removeIfExclusiveContext,
        statefulCollector = statefulCollector
      )
    }

    /**
     * Writing makes a single pass, unlike reading. __typename and each fragment's fields go into
     * the one open object, in the same order the fragments were read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProcFileReader.NgpPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      canSendEvent.PlayerProfileAdapter.toJson(writer, customScalarAdapters, value.extLogger)
      eventAdded.PresenceFragmentAdapter.toJson(writer, customScalarAdapters, value.sendPriority)
      SystemMetricsLoggerDelegate.FriendshipFragmentAdapter.toJson(writer, customScalarAdapters, value.addMetricsCollector)
      logPriorityEvent.PriorityEventDataAdapter.toJson(writer, customScalarAdapters,
          value.removeIfExclusiveContext)
      build.BlockFragmentAdapter.toJson(writer, customScalarAdapters, value.statefulCollector)
    }
  }

  /**
   * Reads the NGPPlayerNotFoundError member of the union from the rewound object that
   * PlayerResultAdapter hands it.
   */
  object NgpPlayerNotFoundErrorAdapter : Adapter<ProcFileReader.NgpPlayerNotFoundError> {
    /**
     * The field order here fixes the indices 0, 1 and 2 used below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcFileReader.NgpPlayerNotFoundError {
      var __typename: String? = null
      var playerId: String? = null
      var metrics: ProcFileReader.CompositeMetrics? = null
      while (true) {
        when (
            reader.selectName(RESPONSE_NAMES)) {
          // __typename is read again here even though PlayerResultAdapter already read it, because
          // this adapter starts from the rewound object.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // The JSON key localizedDescription fills metrics, and toJson writes it back under that
          // same key.
          2 -> metrics =
              CompositeMetricsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so after these two checks both values are non-null when passed
      // to the constructor.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      // playerId is required, but localizedDescription may be absent or null.
      if (playerId == null) {
        missingField(reader, "playerId")
      }
      // {"__typename":"NGPPlayerNotFoundError","playerId":"p1","localizedDescription":{"value":"Not
      // found"}} gives metrics = CompositeMetrics(value = "Not found").
      return ProcFileReader.NgpPlayerNotFoundError(
        __typename = __typename,
        playerId = playerId,
        metrics = metrics
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProcFileReader.NgpPlayerNotFoundError
    ) {
      // Names are written in RESPONSE_NAMES order, and all three are written even though
      // localizedDescription was optional on read.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("localizedDescription")
      // A null metrics is written as an explicit null under localizedDescription.
      CompositeMetricsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.metrics)
    }
  }

  /**
   * Has the same shape as NgpPlayerNotFoundErrorAdapter, except that localizedDescription is read
   * through MetricValueAdapter into a field of that name.
   */
  object NgpPlayerLookupErrorAdapter : Adapter<ProcFileReader.NgpPlayerLookupError> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcFileReader.NgpPlayerLookupError {
      var __typename: String? = null
      var playerId: String? = null
      // Stays null when localizedDescription is absent or JSON null. Only the two strings are
      // required.
      var localizedDescription: ProcFileReader.MetricValue? = null
      while (true) {
        when (
            reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription =
              MetricValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in this order, so an object missing both fields reports __typename first.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      if (playerId == null) {
        missingField(reader, "playerId")
      }
      // After both checks the two required values are non-null, and localizedDescription passes
      // through as read.
      return ProcFileReader.NgpPlayerLookupError(
        __typename = __typename,
        playerId = playerId,
        localizedDescription = localizedDescription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProcFileReader.NgpPlayerLookupError
    ) {
      // Written in list order, __typename first, whatever order the keys were read in.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("localizedDescription")
      // A null localizedDescription is still written, with an explicit null value.
      MetricValueAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedDescription)
    }
  }

  /**
   * Wraps one nullable value string. In this file it is used only for
   * NgpPlayerNotFoundError.localizedDescription.
   */
  object CompositeMetricsAdapter : Adapter<ProcFileReader.CompositeMetrics> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcFileReader.CompositeMetrics {
      // {"value":"x"} gives CompositeMetrics(value = "x"), and {} gives value = null. No key is
      // required.
      var value: String? = null
      while (true) {
        when (
            reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null, so value is null whether the key is missing
          // or null.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProcFileReader.CompositeMetrics(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProcFileReader.CompositeMetrics
    ) {
      writer.name("value")
      // A null value is written as an explicit JSON null, not omitted.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Has the same one-key shape as CompositeMetricsAdapter but produces a separate type, used for
   * NgpPlayerLookupError.localizedDescription.
   */
  object MetricValueAdapter : Adapter<ProcFileReader.MetricValue> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcFileReader.MetricValue {
      // Stays null unless a value key holding a string is read, so {} gives MetricValue(value =
      // null).
      var value: String? = null
      while (true) {
        when (
            reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProcFileReader.MetricValue(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProcFileReader.MetricValue
    ) {
      // The value name is written even when the value is null, matching CompositeMetricsAdapter.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
