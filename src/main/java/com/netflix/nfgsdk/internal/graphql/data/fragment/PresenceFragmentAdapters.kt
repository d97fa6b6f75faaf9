/*
 * Converts the presence fragment between JSON and its model objects in both directions, with one
 * adapter per object level: PresenceFragmentAdapter reads the "presence" key through
 * PresenceAdapter, which reads "app" through AppAdapter, which reads "game" through GameAdapter.
 * Each nested level is wrapped with obj(), so the wrapper opens and closes that JSON object, and
 * with nullable(), so a JSON null becomes a null field. Each fromJson collects fields in local
 * variables while selectName matches keys, then builds the model. Each toJson writes the same keys
 * in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ExternalControllerDisconnectedAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields as PresenceFragment

object PresenceFragmentAdapters {
  object GameAdapter : Adapter<PresenceFragment.Game> {
    /**
     * Key order matters here. selectName returns a position in this list, so index 0 means gameId
     * and index 1 means title in the when below.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("gameId", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PresenceFragment.Game {
      var gameId: Int? = null
      var title: String? = null

      // Reads keys until selectName yields anything other than a known index. If a key appears
      // twice, its last value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // gameId is the only required field in this fragment. A missing gameId raises an error
      // through missingField, while a missing title stays null.
      if (gameId == null) {
        missingField(reader, "gameId")
      }

      return PresenceFragment.Game(
        gameId = gameId,
        title = title
      )
    }

    /**
     * Writes only name/value pairs and never opens an object itself. Callers must already be
     * inside an object, which the obj() wrapper used by AppAdapter ensures.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PresenceFragment.Game
    ) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object AppAdapter : Adapter<PresenceFragment.App> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PresenceFragment.App {
      var game: PresenceFragment.Game? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> game = GameAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // No field is checked here, so an absent or null game yields App(game = null).
      return PresenceFragment.App(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PresenceFragment.App
    ) {
      writer.name("game")
      GameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object PresenceAdapter : Adapter<PresenceFragment.Presence> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("status", "app", "activeAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PresenceFragment.Presence {
      var status: ExternalControllerDisconnected? = null
      var app: PresenceFragment.App? = null
      // Kept untyped. NullableAnyAdapter stores whatever JSON value arrives here and writes it
      // back out in toJson.
      var activeAt: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = ExternalControllerDisconnectedAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> app = AppAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // status, app and activeAt are all optional, so an empty object yields a Presence with three
      // nulls.
      return PresenceFragment.Presence(
        status = status,
        app = app,
        activeAt = activeAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PresenceFragment.Presence
    ) {
      writer.name("status")
      ExternalControllerDisconnectedAdapter.nullable().toJson(writer, customScalarAdapters,
          value.status)
      writer.name("app")
      AppAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.app)
      writer.name("activeAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)
    }
  }

  object PresenceFragmentAdapter : Adapter<PresenceFragment> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("presence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PresenceFragment {
      var presence: PresenceFragment.Presence? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> presence = PresenceAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return PresenceFragment(
        presence = presence
      )
    }

    /**
     * Like the inner adapters, this emits only the "presence" key. Whoever calls it must have
     * opened the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PresenceFragment
    ) {
      writer.name("presence")
      PresenceAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.presence)
    }
  }
}
