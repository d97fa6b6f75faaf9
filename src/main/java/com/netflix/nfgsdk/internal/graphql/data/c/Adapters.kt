/*
 * Converts the JSON of a players-presence query response into its Kotlin model and back.
 * NgpPlayersAdapter reads the top-level ngpPlayers list and hands each element to TypenameAdapter.
 * TypenameAdapter picks from __typename which fragment adapter to run: IdPresenceAdapter,
 * PlayerResultAdapter or NgpPlayerAdapter. IdPresenceAdapter continues through StatusAdapter to
 * GameAdapter, and the two error adapters use DiffValueAdapter or ValueAdapter for their
 * description object. Every fromJson keeps each field in a local, fills it while selectName
 * matches a listed name, then builds the model, failing when a required field stays unset. Every
 * toJson writes the same names in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.App as Game
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription1 as LookupErrorDescription
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.NgpPlayer
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription as NotFoundDescription
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerLookupError
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.Presence
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerId as AppType
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.d.ControllerIdAdapter as AppType_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ExternalControllerDisconnectedAdapter as PresenceStatus_ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * Holds no state of its own; each nested object is a stateless adapter, and they call one another
 * by name.
 */
object NgpPlayersQuery_ResponseAdapter {
  /**
   * Reads the not-found description object, whose single value field may be absent or JSON null;
   * either case leaves value null rather than failing.
   */
  object DiffValueAdapter : Adapter<NotFoundDescription> {
    /**
     * selectName returns the position of a matched name in this list, so the numbered when
     * branches below depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "value"
    )

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        NotFoundDescription {
      var value: String? = null
      // The loop stops as soon as selectName returns anything other than a listed index, so every
      // field is optional here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NotFoundDescription(
        value = value
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NotFoundDescription
    ) {
      // Only the field is written; callers wrap this adapter with obj(), which opens and closes
      // the surrounding JSON object.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Has the same shape as DiffValueAdapter but builds the lookup-error description type, so the
   * two models stay distinct types.
   */
  object ValueAdapter : Adapter<LookupErrorDescription> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "value"
    )

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        LookupErrorDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LookupErrorDescription(
        value = value
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LookupErrorDescription
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Parses the lookup-error fragment of a player entry and is run only when TypenameAdapter
   * matches NGPPlayerLookupError.
   */
  object NgpPlayerAdapter : Adapter<OnNGPPlayerLookupError> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "playerId",
        "localizedDescription"
    )

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPPlayerLookupError {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: LookupErrorDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() handles the braces of the nested object, and nullable() lets a JSON null or
          // absent description come through as null.
          2 -> localizedDescription = ValueAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField raises an error instead of returning, so an entry without __typename or
      // playerId fails to parse, while a missing localizedDescription is accepted.
      return OnNGPPlayerLookupError(
        __typename = __typename ?: missingField(reader, "__typename"),
        playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPPlayerLookupError
    ) {
      // __typename is written here as well as by TypenameAdapter, because the fragment model
      // carries its own copy.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("localizedDescription")
      ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedDescription)
    }
  }

  /**
   * Parses the not-found fragment of a player entry and is run only when TypenameAdapter matches
   * NGPPlayerNotFoundError; it uses DiffValueAdapter for its description.
   */
  object PlayerResultAdapter : Adapter<OnNGPPlayerNotFoundError> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "playerId",
        "localizedDescription"
    )

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPPlayerNotFoundError {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: NotFoundDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = DiffValueAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return OnNGPPlayerNotFoundError(
        __typename = __typename ?: missingField(reader, "__typename"),
        playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPPlayerNotFoundError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("localizedDescription")
      DiffValueAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedDescription)
    }
  }

  /**
   * Entry point for the whole response data object, which has the single ngpPlayers field.
   */
  object NgpPlayersAdapter : Adapter<Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "ngpPlayers"
    )

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        Data {
      var ngpPlayers: List<NgpPlayer>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that TypenameAdapter can rewind it. list() requires
          // non-null elements, and nullable() lets the list itself be null. For example, [] gives
          // an empty list, while null or an absent field gives null.
          0 -> ngpPlayers = TypenameAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(
        ngpPlayers = ngpPlayers
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data
    ) {
      writer.name("ngpPlayers")
      // Uses the same adapter chain as reading, so a null list is written back as JSON null.
      TypenameAdapter.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.ngpPlayers)
    }
  }

  /**
   * Reads the app object inside a presence, where both type and title may be null.
   */
  object GameAdapter : Adapter<Game> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "type",
        "title"
    )

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        Game {
      var type: AppType? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is wrapped in nullable() so a JSON null type becomes a null AppType
          // rather than reaching the enum adapter.
          0 -> type = AppType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Game(
        type = type,
        title = title
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Game
    ) {
      writer.name("type")
      AppType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Parses one polymorphic player entry, keeping __typename and one field per possible fragment.
   */
  object TypenameAdapter : Adapter<NgpPlayer> {
    // Reads __typename first, then rewinds and reads each fragment whose type condition matches.
    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        NgpPlayer {
      var __typename: String? = null
      while (true) {
        // This first pass only looks for __typename; the fragment adapters read the other fields
        // after a rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      // check throws IllegalStateException, so an entry with no __typename cannot be matched to
      // any fragment.
      check(__typename_ != null) {
        "__typename was not found"
      }
      var ngpPlayer: OnNGPPlayer? = null
      var playerResult: OnNGPPlayerNotFoundError? = null
      var ngpPlayerLookupError: OnNGPPlayerLookupError? = null
      // Each possibleTypes set names one type, so the condition holds only when __typename equals
      // it. For example, "NGPPlayerNotFoundError" fails this test and the third one and passes
      // only the second, leaving ngpPlayer null.
      if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.falseVariables, __typename_,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind returns the buffered reader to the start of this object so that the fragment
        // adapter sees every field, including __typename.
        reader.rewind()
        ngpPlayer = IdPresenceAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPPlayerNotFoundError").evaluate(customScalarAdapters.falseVariables,
          __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        playerResult = PlayerResultAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPPlayerLookupError").evaluate(customScalarAdapters.falseVariables,
          __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        ngpPlayerLookupError = NgpPlayerAdapter.fromJson(reader, customScalarAdapters)
      }
      // An unknown __typename passes none of the tests and yields an entry whose three fragment
      // fields are all null.
      return NgpPlayer(
        __typename = __typename_,
        onNGPPlayer = ngpPlayer,
        onNGPPlayerNotFoundError = playerResult,
        onNGPPlayerLookupError = ngpPlayerLookupError
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written straight into the current object beside __typename, with no
      // nested object, which matches how fromJson reads them from one flat object.
      if (value.onNGPPlayer != null) {
        IdPresenceAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer)
      }
      if (value.onNGPPlayerNotFoundError != null) {
        PlayerResultAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerNotFoundError)
      }
      if (value.onNGPPlayerLookupError != null) {
        NgpPlayerAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerLookupError)
      }
    }

    /**
     * Declared after the methods, which is allowed because an object's properties are set up
     * before any of its methods can be called.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
  }

  /**
   * Parses the NGPPlayer fragment: a required id and an optional presence object.
   */
  object IdPresenceAdapter : Adapter<OnNGPPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "presence"
    )

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPPlayer {
      var id: String? = null
      var presence: Presence? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Presence is a nested object that may be null or absent; in both cases it is stored as
          // null.
          1 -> presence = StatusAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing id fails the parse through missingField, whereas a missing presence is accepted.
      return OnNGPPlayer(
        id = id ?: missingField(reader, "id"),
        presence = presence
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPPlayer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("presence")
      StatusAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.presence)
    }
  }

  /**
   * Reads a player's presence, in which all four fields may be null.
   */
  object StatusAdapter : Adapter<Presence> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "status",
        "activeAt",
        "app",
        "isPlayingSameGame"
    )

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        Presence {
      var status: PresenceStatus? = null
      var activeAt: Any? = null
      var app: Game? = null
      var isPlayingSameGame: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = PresenceStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter keeps activeAt as whatever JSON value arrives, untyped, so callers
          // must interpret it themselves.
          1 -> activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // The nested app object goes through GameAdapter, and a JSON null app becomes null.
          2 -> app = GameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> isPlayingSameGame = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Presence(
        status = status,
        activeAt = activeAt,
        app = app,
        isPlayingSameGame = isPlayingSameGame
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Presence
    ) {
      writer.name("status")
      PresenceStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("activeAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)
      writer.name("app")
      GameAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.app)
      writer.name("isPlayingSameGame")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayingSameGame)
    }
  }
}
