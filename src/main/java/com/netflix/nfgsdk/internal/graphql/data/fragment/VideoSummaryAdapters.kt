/*
 * Reads and writes VideoSummaryData, imported as VideoSummary, for four names: __typename,
 * videoId, unifiedEntityId and title. fromJson fills locals by RESPONSE_NAMES position, then
 * checks the first three with f_2.a. toJson writes all four back in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.netflix.nfgsdk.internal.graphql.data.fragment.VideoSummaryData as VideoSummary

internal object VideoSummaryAdapters {
  object VideoSummaryAdapter : a_2<VideoSummary> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "videoId",
        "unifiedEntityId",
        "title"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): VideoSummary {
      var typename: String? = null
      var videoId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null

      // Positions 0 and 2 are Strings read through b_2.a, position 1 is the Int videoId read
      // through b_2.b, and position 3 is title read through b_2.i. Any other result ends the loop,
      // and a repeated name keeps its last value.
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> videoId = b_2.b.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = b_2.a.fromJson(reader, customScalarAdapters)
          3 -> title = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title has no such check, so a response without title reaches VideoSummary with a null
      // title.
      if (typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }
      if (videoId == null) {
        com.apollographql.apollo.api.f_2.a(reader, "videoId")
      }
      val _videoId = videoId
      if (unifiedEntityId == null) {
        com.apollographql.apollo.api.f_2.a(reader, "unifiedEntityId")
      }
      val _unifiedEntityId = unifiedEntityId
      return VideoSummary(
        typename = typename,
        videoId = _videoId,
        unifiedEntityId = _unifiedEntityId,
        title = title
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: VideoSummary
    ) {
      // The property is typename, but the written name is __typename. This string has to match
      // RESPONSE_NAMES[0] for fromJson to read the value back.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      writer.name("videoId")
      b_2.b.toJson(writer, customScalarAdapters, value.videoId)
      writer.name("unifiedEntityId")
      b_2.a.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      b_2.i.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
