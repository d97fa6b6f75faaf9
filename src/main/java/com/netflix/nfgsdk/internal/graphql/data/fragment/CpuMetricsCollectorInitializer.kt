/*
 * Reads and writes a ProcFileReader, an object whose __typename decides whether it also carries
 * video summary fields. When the type matches, reading takes two passes: one for __typename, then
 * a rewind so VideoSummaryAdapters reads the same object for its own fields. Otherwise the summary
 * stays null. Writing emits __typename and, only if a summary is present, its fields into the same
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object CpuMetricsCollectorInitializer {
  internal object SampleMetricsAdapter : Adapter<ProcFileReader> {
    @JvmField
    val TYPENAME_FIELDS: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcFileReader {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(TYPENAME_FIELDS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters here, a missing typename throws IllegalStateException directly,
      // because the type check below needs it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The fragment is only read when the typename is one of its possible types
      var sampleFields:
          VideoSummaryData? = null
      if (possibleTypes("Episode", "Movie", "Season", "Show", "Supplemental").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has already consumed the object's names, so the reader must return to the
        // start before the fragment read.
        reader.rewind()
        sampleFields = VideoSummaryAdapters.VideoSummaryAdapter.fromJson(reader, customScalarAdapters)
      }

      return ProcFileReader(
        __typename = __typename,
        videoSummaryData = sampleFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcFileReader
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.videoSummaryData?.let { VideoSummaryAdapters.VideoSummaryAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
