/*
 * Converts the pinotSectionEdgeById query response between JSON and
 * PinotSectionEdgeByIdQuery.Data. PinotSectionEdgeAdapter reads the single top-level field and
 * passes its object to InvokeAdapter. InvokeAdapter reads __typename, then reads the whole object
 * again through NetworkError.EdgeAdapter and stores the result as pinotSectionEdge. The object is
 * requested with obj(true) so that this second pass over it is possible.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError
import p3.f_2
import p3.g_2

public object NetflixAppPlatformNetflixAppPlatformImpl {
  public object PinotSectionEdgeAdapter :
      Adapter<PinotSectionEdgeByIdQuery.Data> {
    public val fieldNames: List<String> = listOf(
        "pinotSectionEdgeById"
    )

    public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        PinotSectionEdgeByIdQuery.Data {
      var pinotSectionEdgeById:
          PinotSectionEdgeByIdQuery.PinotSectionEdgeById? = null
      loop@ while (true) {
        when (reader.g0(fieldNames)) {
          // A null or absent pinotSectionEdgeById leaves that field null in Data.
          0 -> pinotSectionEdgeById = InvokeAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return PinotSectionEdgeByIdQuery.Data(
          pinotSectionEdgeById = pinotSectionEdgeById
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSectionEdgeByIdQuery.Data
    ) {
      writer.name("pinotSectionEdgeById")
      InvokeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.pinotSectionEdgeById)
    }
  }

  public object InvokeAdapter :
      Adapter<PinotSectionEdgeByIdQuery.PinotSectionEdgeById> {
    public val fieldNames: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        PinotSectionEdgeByIdQuery.PinotSectionEdgeById {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.g0(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // No type condition is checked here, unlike in DefaultPageAdapter: the fragment is read for
      // every __typename, after calling f on the reader.
      val readFragment = NetworkError.EdgeAdapter.fromJson(reader.apply {
          f() }, customScalarAdapters)
      // The __typename check runs only after the fragment has been read; missingField throws if
      // __typename never appeared.
      return PinotSectionEdgeByIdQuery.PinotSectionEdgeById(
          __typename = __typename ?: missingField(reader, "__typename"),
          pinotSectionEdge = readFragment
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSectionEdgeByIdQuery.PinotSectionEdgeById
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same JSON object right after __typename, with no
      // field name of its own.
      NetworkError.EdgeAdapter.toJson(writer, customScalarAdapters, value.pinotSectionEdge)
    }
  }
}
