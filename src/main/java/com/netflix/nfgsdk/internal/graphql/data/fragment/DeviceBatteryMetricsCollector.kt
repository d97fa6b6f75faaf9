/*
 * Converts a paged connection between JSON and DeviceBatteryMetrics objects in both directions
 * through Apollo adapters. DeviceBatteryMetricsAdapter reads the top-level fields. It hands each
 * entry of "edges" to EdgeAdapter and "pageInfo" to PageInfoAdapter, and EdgeAdapter hands "node"
 * to NodeAdapter. NodeAdapter reads "__typename", then rewinds so the aliased VolleyError.Adapter
 * can read the rest of the same object. The adapters keep no state between calls. Each toJson
 * writes only names and values, so the caller must open and close the enclosing JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntityTreatmentsAdapter as VolleyError

@Suppress("unused")
object DeviceBatteryMetricsCollector {

    /**
     * Reads one edge object; its fields may come in any order, and if a name appears twice the
     * later value overwrites the earlier one.
     */
    object EdgeAdapter: Adapter<DeviceBatteryMetrics.Edge> {

        /**
         * The position of each name here is the index that the when branches match, so this list
         * and those branches must be reordered together.
         */
        @JvmField
        val RESPONSE_NAMES = listOf("cursor", "node")

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): DeviceBatteryMetrics.Edge {
            // Both locals start as null so that a field absent from the JSON can be detected after
            // the loop.
            var cursor: String? = null
            var node: DeviceBatteryMetrics.Node? = null

            while (true) {
                // The loop ends when selectName yields no index from RESPONSE_NAMES, which sends
                // control to the else branch.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The node goes through a buffered object wrapper because NodeAdapter rewinds
                    // the reader; nullable() turns a JSON null into a null node.
                    1 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // cursor is required and node is not. For example, {"cursor":"c1","node":null} gives
            // Edge(cursor="c1", node=null), while {"node":null} makes missingField raise an error.
            @Suppress("NAME_SHADOWING")
            return DeviceBatteryMetrics.Edge(
        cursor = cursor ?: missingField(reader, "cursor"),
        node = node
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeviceBatteryMetrics.Edge
        ) {
      // Writes the two fields in list order; the braces come from the obj() wrapper that the
      // caller applies.
      writer.name("cursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
            writer.name("node")
            // Uses the same obj(true).nullable() chain as reading, so a null node is written as
            // JSON null.
            NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        }
    }

    /**
     * Reads only "__typename" itself; every other field of the node object is left for the
     * fragment adapter after the rewind.
     */
    object NodeAdapter: Adapter<DeviceBatteryMetrics.Node> {

        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): DeviceBatteryMetrics.Node {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment fields are read again from the start of the object
            reader.rewind()
            // Rewinding works only on a buffered reader, which is why EdgeAdapter reads nodes
            // through obj(true); the parsed fragment becomes pinotUIEntity.
            val manager = VolleyError.Adapter.fromJson(reader, customScalarAdapters)
      // If "__typename" never appeared, missingField fails here and no Node is built.
      @Suppress("NAME_SHADOWING")
      return DeviceBatteryMetrics.Node(
        typename = __typename ?: missingField(reader, "__typename"),
        pinotUIEntity = manager
      )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeviceBatteryMetrics.Node
        ) {
      writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // The fragment's fields go into the same JSON object right after "__typename",
            // mirroring how reading rewinds over one object.
            VolleyError.Adapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
        }
    }

    /**
     * endCursor is optional, while hasNextPage and hasPreviousPage must both be present.
     */
    object PageInfoAdapter: Adapter<DeviceBatteryMetrics.PageInfo> {

        @JvmField
        val RESPONSE_NAMES = listOf("endCursor", "hasNextPage", "hasPreviousPage")

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): DeviceBatteryMetrics.PageInfo {
            var endCursor: String? = null
            var hasNextPage: Boolean? = null
            var hasPreviousPage: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts JSON null, so an explicit null and an absent
                    // endCursor both end as null.
                    0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For example, {"hasNextPage":true,"hasPreviousPage":false} gives
            // PageInfo(endCursor=null, hasNextPage=true, hasPreviousPage=false); dropping
            // hasPreviousPage makes missingField fail.
            @Suppress("NAME_SHADOWING")
            return DeviceBatteryMetrics.PageInfo(
        endCursor = endCursor,
        hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
        hasPreviousPage = hasPreviousPage ?: missingField(reader, "hasPreviousPage")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeviceBatteryMetrics.PageInfo
        ) {
      writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
        }
    }

    /**
     * Reads the connection fields from an object that is already open; EntitiesAdapter calls it
     * directly on the entities object without wrapping it.
     */
    object DeviceBatteryMetricsAdapter: Adapter<DeviceBatteryMetrics> {

        @JvmField
        val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): DeviceBatteryMetrics {
            var totalCount: Int? = null
            var edges: List<DeviceBatteryMetrics.Edge>? = null
            var pageInfo: DeviceBatteryMetrics.PageInfo? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Each list element is read as an object by EdgeAdapter. The list as a whole
                    // may be null, but its elements may not. PageInfo is not buffered because
                    // PageInfoAdapter never rewinds.
                    1 -> edges = EdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // totalCount and pageInfo are required and edges is optional. For example,
            // {"totalCount":0,"edges":null,"pageInfo":{...}} gives totalCount=0 and edges=null.
            @Suppress("NAME_SHADOWING")
            return DeviceBatteryMetrics(
        totalCount = totalCount ?: missingField(reader, "totalCount"),
        edges = edges,
        pageInfo = pageInfo ?: missingField(reader, "pageInfo")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeviceBatteryMetrics
        ) {
      writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("edges")
            // Mirrors the reading chain, so a null edges list is written as JSON null and each
            // Edge is written inside its own braces.
            EdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
            writer.name("pageInfo")
            PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }
}
