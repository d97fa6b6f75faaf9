/*
 * Converts the sub-game fragment between JSON and its model. SubGameFragmentAdapter handles the
 * outer object's single "subGame" key and passes its value to SubGameAdapter. That adapter is
 * wrapped with obj(), which opens and closes the nested JSON object, and with nullable(), so a
 * JSON null gives a null subGame. Both nested fields are optional strings, so nothing here fails
 * on missing keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.SubGameInfo as SubGameFragment

object SubGameFragmentAdapters {
  object SubGameAdapter : Adapter<SubGameFragment.SubGame> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("universalLinkUri", "displaySubtitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubGameFragment.SubGame {
      var universalLinkUri: String? = null
      var displaySubtitle: String? = null

      // Collects keys until selectName returns something other than 0 or 1. Absent keys leave
      // their field null, and a repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> universalLinkUri = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> displaySubtitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return SubGameFragment.SubGame(
        universalLinkUri = universalLinkUri,
        displaySubtitle = displaySubtitle
      )
    }

    /**
     * Emits both keys every time, writing null for an absent value. The caller must already have
     * opened the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SubGameFragment.SubGame
    ) {
      writer.name("universalLinkUri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.universalLinkUri)
      writer.name("displaySubtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displaySubtitle)
    }
  }

  object SubGameFragmentAdapter : Adapter<SubGameFragment> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("subGame")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubGameFragment {
      var subGame: SubGameFragment.SubGame? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> subGame = SubGameAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // An absent or null subGame gives SubGameFragment(subGame = null).
      return SubGameFragment(
        subGame = subGame
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SubGameFragment
    ) {
      writer.name("subGame")
      SubGameAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.subGame)
    }
  }
}
