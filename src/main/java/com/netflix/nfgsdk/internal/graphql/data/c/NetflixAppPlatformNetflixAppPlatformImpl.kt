package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError
import p3.f_2
import p3.g_2

/**
 * Response adapters for the section-edge-by-id query.
 */
public object NetflixAppPlatformNetflixAppPlatformImpl {
  public object PinotSectionEdgeAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.invoke.ResponseData> {
    public val fieldNames: List<String> = listOf(
        "pinotSectionEdgeById"
    )

    public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.invoke.ResponseData {
      var pinotSectionEdgeById:
          com.netflix.nfgsdk.internal.graphql.data.invoke.CompositeMetrics? = null
      loop@ while (true) {
        when (reader.g0(fieldNames)) {
          // obj(true) is needed because InvokeAdapter rewinds the reader before reading its
          // fragment.
          0 -> pinotSectionEdgeById = InvokeAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // An absent pinotSectionEdgeById leaves the field null.
      return com.netflix.nfgsdk.internal.graphql.data.invoke.ResponseData(
          pinotSectionEdgeById = pinotSectionEdgeById
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.invoke.ResponseData
    ) {
      writer.name("pinotSectionEdgeById")
      InvokeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.pinotSectionEdgeById)
    }
  }

  /**
   * Adapter whose fragment has no type condition, so it is read for every type name.
   */
  public object InvokeAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.invoke.CompositeMetrics> {
    public val fieldNames: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.invoke.CompositeMetrics {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.g0(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment is read from the object's start, after the __typename loop has already
      // consumed the fields.
      val readFragment = NetworkError.CompositeMetrics.read(reader.apply {
          f() }, customScalarAdapters)
      // The missing-__typename check runs only after the fragment read, so a missing __typename is
      // reported here.
      return com.netflix.nfgsdk.internal.graphql.data.invoke.CompositeMetrics(
          __typename = __typename ?: missingField(reader, "__typename"),
          metric = readFragment
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.invoke.CompositeMetrics
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its own fields after __typename into the same object.
      NetworkError.CompositeMetrics.write(writer, customScalarAdapters, value.metric)
    }
  }
}
