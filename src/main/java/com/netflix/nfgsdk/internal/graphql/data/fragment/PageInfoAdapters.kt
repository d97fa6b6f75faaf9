/*
 * PageInfoAdapter implements a_2<PageInfo> and moves a PageInfo to and from JSON. fromJson loops
 * over the reader and fills one nullable local for each name in RESPONSE_NAMES until a result
 * outside 0..3 ends the loop. It then checks the two Boolean fields and builds PageInfo. toJson
 * writes the same four names back in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0

internal object PageInfoAdapters {
  object PageInfoAdapter : a_2<PageInfo> {
    /**
     * The positions in this list are the values that the when in fromJson matches, so reordering
     * these names changes which local each one fills.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "hasNextPage",
        "hasPreviousPage",
        "startCursor",
        "endCursor"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      // Each pass matches reader.g0(RESPONSE_NAMES) against list positions. Positions 0 and 1 fill
      // the Boolean locals through b_2.f, and 2 and 3 fill the String cursors through b_2.i. Any
      // other result leaves the loop, and a name read twice keeps its last value.
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> hasNextPage = b_2.f.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = b_2.f.fromJson(reader, customScalarAdapters)
          2 -> startCursor = b_2.i.fromJson(reader, customScalarAdapters)
          3 -> endCursor = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the two Boolean fields are passed to f_2.a when unset. startCursor and endCursor go
      // into PageInfo as read, so a response without them yields null cursors.
      if (hasNextPage == null) {
        com.apollographql.apollo.api.f_2.a(reader, "hasNextPage")
      }
      val _hasNextPage = hasNextPage
      if (hasPreviousPage == null) {
        com.apollographql.apollo.api.f_2.a(reader, "hasPreviousPage")
      }
      val _hasPreviousPage = hasPreviousPage
      return PageInfo(
        hasNextPage = _hasNextPage,
        hasPreviousPage = _hasPreviousPage,
        startCursor = startCursor,
        endCursor = endCursor
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: PageInfo
    ) {
      // Every name is written, in RESPONSE_NAMES order, even when a cursor is null. That null
      // value is handed to b_2.i.toJson as is.
      writer.name("hasNextPage")
      b_2.f.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      b_2.f.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("startCursor")
      b_2.i.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      b_2.i.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}
