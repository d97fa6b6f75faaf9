/*
 * Converts between JSON and the UnifiedEntityArtwork model tree, with one Apollo adapter object
 * per nested type. DataAdapter reads the top-level object and hands its two fields to
 * UnifiedEntityAdapter and ContextualArtworkAdapter, and ContextualArtworkAdapter hands its one
 * field to VerticalArtworkAdapter. The two adapters that hold a __typename read that key first,
 * rewind, and let a fragment adapter read the same object again, so their callers wrap them with
 * obj(true). Each toJson writes its keys without opening or closing an object itself, because the
 * obj wrappers do that.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment as UnifiedEntityArtwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.KeyUrlAdapters as CompositeMetricsCollectorAdapters

object Request {
  /**
   * Keys may arrive in any order, because selectName returns the index of each key in
   * RESPONSE_NAMES and the loop stops on any other result. A key that is absent leaves its field
   * null, so {"contextualArtwork": {"verticalArtwork": null}} yields UnifiedEntityArtwork(null,
   * ContextualArtwork(null)).
   */
  object DataAdapter : Adapter<UnifiedEntityArtwork> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntityArtwork {
      var _unifiedEntity: UnifiedEntityArtwork.UnifiedEntity? = null
      var _contextualArtwork: UnifiedEntityArtwork.ContextualArtwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // obj(true) buffers this object so the rewind inside UnifiedEntityAdapter can replay
            // it, and nullable turns a JSON null into a Kotlin null.
            _unifiedEntity = UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }
          1 -> {
            // This object is not buffered, because ContextualArtworkAdapter reads its keys only
            // once and buffers its own child.
            _contextualArtwork = ContextualArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      val result = UnifiedEntityArtwork(_unifiedEntity, _contextualArtwork)
      return result
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnifiedEntityArtwork,
    ) {
      writer.name("unifiedEntity")
      UnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("contextualArtwork")
      ContextualArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
    }

    /**
     * The indexes of this list must match the when branches above, because reordering it changes
     * which branch reads which key.
     */
    val RESPONSE_NAMES = listOf<String>(
        "unifiedEntity",
        "contextualArtwork",
    )
  }

  object UnifiedEntityAdapter : Adapter<UnifiedEntityArtwork.UnifiedEntity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnifiedEntityArtwork.UnifiedEntity {
      var __typename: String? = null
      // This pass reads __typename for as long as selectName matches it, and any other result ends
      // the pass.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The fragment is read again from the start of the object
      reader.rewind()
      // The fragment adapter sees the whole object again, including __typename, and builds the
      // movieOrShowEntity value from it.
      val fragment = CpuMetricsCollectorInitializer.SampleMetricsAdapter.fromJson(reader, customScalarAdapters)
      // missingField throws when __typename never appeared, so a missing key fails the read
      // instead of producing a null.
      val result = UnifiedEntityArtwork.UnifiedEntity(
              __typename ?: missingField(reader, "__typename"),
              fragment
      )
      return result
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnifiedEntityArtwork.UnifiedEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its keys into the same open object after __typename, so the output
      // stays one flat object.
      CpuMetricsCollectorInitializer.SampleMetricsAdapter.toJson(writer, customScalarAdapters, value.movieOrShowEntity)
    }

    val RESPONSE_NAMES = listOf<String>(
        "__typename",
    )
  }

  object ContextualArtworkAdapter : Adapter<UnifiedEntityArtwork.ContextualArtwork> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnifiedEntityArtwork.ContextualArtwork {
      var _verticalArtwork: UnifiedEntityArtwork.VerticalArtwork? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // This value is buffered because VerticalArtworkAdapter rewinds to read its object a
        // second time.
        _verticalArtwork = VerticalArtworkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      val result = UnifiedEntityArtwork.ContextualArtwork(_verticalArtwork)
      return result
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnifiedEntityArtwork.ContextualArtwork,
    ) {
      writer.name("verticalArtwork")
      VerticalArtworkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.verticalArtwork)
    }

    val RESPONSE_NAMES = listOf<String>(
        "verticalArtwork",
    )
  }

  object VerticalArtworkAdapter : Adapter<UnifiedEntityArtwork.VerticalArtwork> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnifiedEntityArtwork.VerticalArtwork {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The fragment is read again from the start of the object
      reader.rewind()
      // This second read of the same object fills basicImage.
      val fragment = CompositeMetricsCollectorAdapters.KeyUrlAdapter.fromJson(reader,
              customScalarAdapters)
      val result = UnifiedEntityArtwork.VerticalArtwork(
              __typename ?: missingField(reader, "__typename"),
              fragment
      )
      return result
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnifiedEntityArtwork.VerticalArtwork,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CompositeMetricsCollectorAdapters.KeyUrlAdapter.toJson(writer, customScalarAdapters,
              value.basicImage)
    }

    val RESPONSE_NAMES = listOf<String>(
        "__typename",
    )
  }
}
