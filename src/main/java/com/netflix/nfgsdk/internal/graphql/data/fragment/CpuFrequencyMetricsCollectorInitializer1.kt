/*
 * Converts a paginated connection between JSON and the LeaderboardEntries model, nesting one
 * adapter per level: connection, then pageInfo and the edges list, then each edge's node. The
 * pageInfo and node adapters read their object twice. They first pick out __typename, then rewind
 * so that a fragment adapter in PageInfoAdapters or RankingAdapters reads the same fields again.
 * When writing, each of those levels emits __typename and then lets the fragment adapter add its
 * fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries as Connection

object CpuFrequencyMetricsCollectorInitializer1 {
  internal object ConnectionAdapter : Adapter<Connection> {
    @JvmField
    val FIELDS: List<String> = listOf(
      "pageInfo",
      "edges"
    )

    /**
     * Fills whichever of the two names appear, in any order, until selectName stops matching. Both
     * are required, so a missing one makes missingField throw before the model is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection {
      var pageInfo: Connection.PageInfo? = null
      var edges: List<Connection.Edge>? = null
      while (true) {
        when (reader.selectName(FIELDS)) {
          0 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
          // Edges use plain obj(), with no buffering, because EdgeAdapter never rewinds. Only the
          // node inside each edge is buffered.
          1 -> edges =
              EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (pageInfo == null) missingField(reader, "pageInfo")
      if (edges == null) missingField(reader, "edges")
      return Connection(
        pageInfo = pageInfo,
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Connection
    ) {
      writer.name("pageInfo")
      PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      EdgeAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.edges)
    }
  }

  internal object PageInfoAdapter : Adapter<Connection.PageInfo> {
    @JvmField
    val TYPENAME_FIELDS: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Connection.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(TYPENAME_FIELDS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the first field of the pageInfo object so the fragment adapter sees every
      // field, including those the loop passed over. This relies on the obj(true) buffering in
      // ConnectionAdapter.
      reader.rewind()
      val pageInfoFields =
          PageInfoAdapters.PageInfoAdapter.fromJson(reader, customScalarAdapters)
      // The typename check runs after the fragment read, so a missing __typename still throws,
      // just later.
      if (__typename == null) missingField(reader, "__typename")
      return Connection.PageInfo(
        __typename = __typename,
        pageInfo = pageInfoFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Connection.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its own fields into the same pageInfo object, after
      // __typename.
      PageInfoAdapters.PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  internal object EdgeAdapter : Adapter<Connection.Edge> {
    @JvmField
    val NODE_FIELDS: List<String> = listOf(
      "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Connection.Edge {
      var node: Connection.Node? = null
      while (true) {
        when (reader.selectName(NODE_FIELDS)) {
          0 -> node = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (node == null) missingField(reader, "node")
      return Connection.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Connection.Edge
    ) {
      writer.name("node")
      NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  internal object NodeAdapter : Adapter<Connection.Node> {
    @JvmField
    val TYPENAME_FIELDS: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Connection.Node {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(TYPENAME_FIELDS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // This is the same two-pass read as in PageInfoAdapter. For example, the first loop keeps
      // __typename from a node object and skips the rest. The rewind then lets RankedMetricAdapter
      // read that whole object again, which works only because EdgeAdapter wraps nodes with
      // obj(true).
      reader.rewind()
      val nodeFields = RankingAdapters.RankedMetricAdapter.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return Connection.Node(
        __typename = __typename,
        leaderboardEntry = nodeFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Connection.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The ranked-metric fields are appended to the node object after __typename, forming one
      // flat object.
      RankingAdapters.RankedMetricAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
    }
  }
}
