/*
 * Converts PinotBoxShotEntityTreatment fragment data to and from GraphQL JSON, with one adapter
 * object per nested type. DataAdapter drives parsing and hands each field to a nested adapter
 * wrapped with obj() and nullable(), so a JSON null becomes a Kotlin null. UnifiedEntityAdapter
 * and VerticalArtworkAdapter first read __typename. They then rewind the reader and pass the same
 * JSON object to the spread fragment's adapter, which is why they are wrapped with obj(true) to
 * buffer the object. On write, each adapter emits its fields in the same order, and spread
 * fragment fields go into the same object after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProcFileReader as MovieOrShowEntity
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuMetricsCollectorInitializer as MovieOrShowEntityAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.KeyUrlAdapters as BasicImageAdapter

object PinotBoxShotEntityTreatmentAdapter {
  object DataAdapter : Adapter<PinotBoxShotEntityTreatment> {
    /**
     * Field names in selection order; selectName returns the index of the matching name, which the
     * when below dispatches on.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "unifiedEntity",
      "contextualArtwork"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotBoxShotEntityTreatment {
      var _unifiedEntity: PinotBoxShotEntityTreatment.UnifiedEntity? = null
      var _contextualArtwork: PinotBoxShotEntityTreatment.ContextualArtwork? =
          null
      // The loop ends at the first name selectName does not map to an index. Fields never read
      // stay null and reach the result as null, with no missingField check, since both properties
      // are nullable.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so UnifiedEntityAdapter can rewind inside it; nullable()
          // turns a JSON null into null.
          0 -> _unifiedEntity =
              UnifiedEntityAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)

          // ContextualArtworkAdapter never rewinds, so an unbuffered obj() is enough here.
          1 -> _contextualArtwork =
              ContextualArtworkAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      return PinotBoxShotEntityTreatment(
        unifiedEntity = _unifiedEntity,
        contextualArtwork = _contextualArtwork
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotBoxShotEntityTreatment
    ) {
      // Both names are always written; for a null value, nullable() writes a JSON null.
      writer.name("unifiedEntity")
      UnifiedEntityAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.unifiedEntity)

      writer.name("contextualArtwork")
      ContextualArtworkAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.contextualArtwork)
    }
  }

  object UnifiedEntityAdapter : Adapter<PinotBoxShotEntityTreatment.UnifiedEntity> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads the object in two passes, first for __typename and then for the fragment fields. The
     * rewind only works on a buffered object, which the obj(true) wrapper in DataAdapter provides.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotBoxShotEntityTreatment.UnifiedEntity {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Read the same object again for the spread fragment
      reader.rewind()
      // The fragment adapter reads the whole object before the __typename check, so a missing
      // __typename is reported only after this read.
      val movieOrShowEntity: MovieOrShowEntity = MovieOrShowEntityAdapter.SampleMetricsAdapter.fromJson(reader,
          customScalarAdapters)
      // missingField throws, so the !! below never sees null. For example, an empty object {} ends
      // the loop at once, leaves __typename null and fails here.
      if(__typename == null) {
        missingField(reader, "__typename")
      }
      return PinotBoxShotEntityTreatment.UnifiedEntity(
        __typename = __typename!!,
        movieOrShowEntity = movieOrShowEntity
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotBoxShotEntityTreatment.UnifiedEntity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // There is no writer.name call because the fragment adapter writes its own fields straight
      // into the current object, after __typename.
      MovieOrShowEntityAdapter.SampleMetricsAdapter.toJson(writer, customScalarAdapters,
          value.movieOrShowEntity)
    }
  }

  /**
   * Has a single nullable field, so a JSON null for verticalArtwork gives a ContextualArtwork
   * whose verticalArtwork is null.
   */
  object ContextualArtworkAdapter : Adapter<PinotBoxShotEntityTreatment.ContextualArtwork> {
    val RESPONSE_NAMES: List<String> = listOf(
      "verticalArtwork"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotBoxShotEntityTreatment.ContextualArtwork {
      var _verticalArtwork: PinotBoxShotEntityTreatment.VerticalArtwork? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Buffered because VerticalArtworkAdapter rewinds the reader inside this object.
          0 -> _verticalArtwork =
              VerticalArtworkAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      return PinotBoxShotEntityTreatment.ContextualArtwork(
        verticalArtwork = _verticalArtwork
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotBoxShotEntityTreatment.ContextualArtwork
    ) {
      writer.name("verticalArtwork")
      VerticalArtworkAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.verticalArtwork)
    }
  }

  object VerticalArtworkAdapter : Adapter<PinotBoxShotEntityTreatment.VerticalArtwork> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Uses the same two-pass read as UnifiedEntityAdapter, with BasicImageAdapter.KeyUrlAdapter
     * reading the spread fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotBoxShotEntityTreatment.VerticalArtwork {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Read the same object again for the spread fragment
      reader.rewind()
      val basicImage = BasicImageAdapter.KeyUrlAdapter.fromJson(reader, customScalarAdapters)
      // Throws through missingField when __typename was absent, so the result always carries a
      // non-null __typename.
      if(__typename == null) {
        missingField(reader, "__typename")
      }
      return PinotBoxShotEntityTreatment.VerticalArtwork(
        __typename = __typename!!,
        basicImage = basicImage
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotBoxShotEntityTreatment.VerticalArtwork
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the image fields into the same object right after __typename, mirroring the
      // rewind-based read.
      BasicImageAdapter.KeyUrlAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
  }
}
