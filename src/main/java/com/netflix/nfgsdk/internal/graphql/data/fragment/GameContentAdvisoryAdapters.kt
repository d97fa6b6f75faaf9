/*
 * Reads the GameContentAdvisory fragment's contentAdvisory object into GameContentAdvisory values
 * and writes it back. GameContentAdvisoryAdapter hands the nullable contentAdvisory to
 * ContentAdvisoryAdapter, which reads nine optional fields and hands each element of reasons to
 * ReasonAdapter. Every field goes through a nullable adapter and none is checked with
 * missingField. An absent key, an explicit null and an empty object therefore all give nulls
 * rather than an error. None of these adapters rewinds, so each nested object is wrapped in plain
 * obj() without buffering.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapters for `fragment GameContentAdvisory on Game { contentAdvisory { certificationValue
 * certificationRatingId boardId boardName i18nRating maturityLevel reasons { iconId text }
 * maturityDescription shortDescription } }`.
 */
object GameContentAdvisoryAdapters {
  object ReasonAdapter : Adapter<GameContentAdvisory.Reason> {
    /**
     * The when branches below use these positions: 0 is iconId and 1 is text.
     */
    val RESPONSE_NAMES: List<String> = listOf("iconId", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory.Reason {
      var iconId: Int? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> iconId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"iconId":3} gives Reason(iconId = 3, text = null).
      return GameContentAdvisory.Reason(iconId = iconId, text = text)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory.Reason) {
      writer.name("iconId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.iconId)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object ContentAdvisoryAdapter : Adapter<GameContentAdvisory.ContentAdvisory> {
    /**
     * The when branches index by position, e.g. 6 is reasons, so inserting a name means
     * renumbering the branches after it.
     */
    val RESPONSE_NAMES: List<String> = listOf("certificationValue", "certificationRatingId", "boardId", "boardName",
        "i18nRating", "maturityLevel", "reasons", "maturityDescription", "shortDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory.ContentAdvisory {
      var certificationValue: String? = null
      var certificationRatingId: Int? = null
      var boardId: Int? = null
      var boardName: String? = null
      var i18nRating: String? = null
      var maturityLevel: Int? = null
      var reasons: List<GameContentAdvisory.Reason>? = null
      var maturityDescription: String? = null
      var shortDescription: String? = null
      // Keys may come in any order. Each listed key sets its variable, and the loop ends when
      // selectName gives anything but an index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> certificationValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> certificationRatingId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> boardId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> boardName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> i18nRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> maturityLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // reasons is a nullable JSON array of objects, each read by ReasonAdapter in array
          // order: null or absent gives null, and [] gives an empty list.
          6 -> reasons = ReasonAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> maturityDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments keep each value in its own field even though several share a type, such as
      // the three Ints.
      return GameContentAdvisory.ContentAdvisory(
        certificationValue = certificationValue,
        certificationRatingId = certificationRatingId,
        boardId = boardId,
        boardName = boardName,
        i18nRating = i18nRating,
        maturityLevel = maturityLevel,
        reasons = reasons,
        maturityDescription = maturityDescription,
        shortDescription = shortDescription
      )
    }

    /**
     * Every key is written, with explicit nulls, so a value read from {} writes back nine null
     * keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory.ContentAdvisory) {
      writer.name("certificationValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.certificationValue)
      writer.name("certificationRatingId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.certificationRatingId)
      writer.name("boardId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.boardId)
      writer.name("boardName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boardName)
      writer.name("i18nRating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.i18nRating)
      writer.name("maturityLevel")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maturityLevel)
      writer.name("reasons")
      // The same wrapper chain as the read, so the written array has the shape fromJson accepts.
      ReasonAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.reasons)
      writer.name("maturityDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maturityDescription)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    }
  }

  object GameContentAdvisoryAdapter : Adapter<GameContentAdvisory> {
    val RESPONSE_NAMES: List<String> = listOf("contentAdvisory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory {
      var contentAdvisory: GameContentAdvisory.ContentAdvisory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough because ContentAdvisoryAdapter reads in one pass; a null or
          // missing contentAdvisory gives GameContentAdvisory(null).
          0 -> contentAdvisory = ContentAdvisoryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameContentAdvisory(contentAdvisory = contentAdvisory)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory) {
      writer.name("contentAdvisory")
      // Writes only the contentAdvisory key; the braces of the fragment's surrounding object are
      // written by the caller.
      ContentAdvisoryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contentAdvisory)
    }
  }
}
