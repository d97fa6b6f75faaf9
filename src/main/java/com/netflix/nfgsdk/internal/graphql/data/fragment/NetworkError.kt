/*
 * Converts section edges and their nodes between JSON and objects. EdgeAdapter reads id, cursor
 * and node, giving node to NodeAdapter. NodeAdapter reads __typename and, only when the n_2.b
 * check against seven section type names passes, rewinds and lets SectionAdapter read the section
 * data from the same object. Writing mirrors this: NodeAdapter writes __typename and adds
 * SectionAdapter's fields only when pinotSectionData is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.f_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.z_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionEdge as Edge
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as OnReceive
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionAdapters as OnReceiveAdapters

object NetworkError {
    object NodeAdapter : a_2<Edge.Node> {
        @JvmField
        val NAMES: List<String> = listOf("__typename")

        @JvmField
        val FLAGS: Int = 8

        /**
         * fromJson and toJson just delegate to read and write, which are public so they can be
         * called directly as well.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2): Edge.Node
                = read(reader, customScalarAdapters)
        /**
         * Writes into an object opened by the caller; section fields follow __typename only when
         * pinotSectionData is set, so a node read with a failed type check writes back as
         * __typename alone.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: Edge.Node,
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            if (value.pinotSectionData != null) {
                OnReceiveAdapters.SectionAdapter.toJson(writer,
                    customScalarAdapters, value.pinotSectionData)
            }
        }

        /**
         * pinotSectionData stays null unless the type check passes, so a node whose typename is
         * not in the list keeps only __typename.
         */
        fun read(reader: JsonReader, customScalarAdapters: z_2): Edge.Node {
            var typename: String? = null
            var onReceive: OnReceive? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            if (typename == null) {
                // A missing __typename throws at once, since the type check below needs it and no
                // fallback exists.
                throw IllegalStateException("__typename was not found")
            } else {
                // The fragment fields are only read when the type condition matches
                if (
                    n_2.b(
                        n_2.f(
                            "AB71816_PinotContainerSection", "PinotCarouselSection",
                            "PinotGallerySection", "PinotListSection",
                            "PinotNestedCarouselSection", "PinotSingleItemSection",
                            "PinotZeroItemsSection"),
                        customScalarAdapters.c, typename, customScalarAdapters.d, null)
                ) {
                    // SectionAdapter must scan the object from its first name, because section
                    // fields may appear before or after __typename.
                    reader.rewind()
                    onReceive = OnReceiveAdapters.SectionAdapter.fromJson(reader, customScalarAdapters)
                }
            }

            return Edge.Node(
              __typename = typename,
              pinotSectionData = onReceive
            )
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: Edge.Node,
        ) {
            write(writer, customScalarAdapters, value)
        }
    }

    object EdgeAdapter : a_2<Edge> {
        @JvmField
        val NAMES: List<String> = listOf("id", "cursor", "node")

        @JvmField
        val FLAGS: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2):
                Edge {
            var id: String? = null
            var cursor: String? = null
            var node: Edge.Node? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> cursor = b_2.a.fromJson(reader, customScalarAdapters)
                    2 -> node = b_2.b(
                          b_2.c(NodeAdapter,
                            true)
                        ).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only id and cursor are checked; an edge with no node name still builds, with node
            // null.
            if (id == null) {
                 f_2.a(reader, "id")
            }

            if (cursor == null) {
                 f_2.a(reader, "cursor")
            }

            return Edge(
              id = id,
              cursor = cursor,
              node = node
            )
        }

        /**
         * node goes through the same b_2.b(b_2.c(NodeAdapter, true)) chain that fromJson reads it
         * with, and changing one without the other breaks round trips.
         */
        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: Edge,
        ) {
            writer.name("id")
            b_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.name("cursor")
            b_2.a.toJson(writer, customScalarAdapters, value.cursor)
            writer.name("node")
            b_2.b(b_2.c(NodeAdapter, true)).toJson(
              writer, customScalarAdapters, value.node)
        }
    }
}
