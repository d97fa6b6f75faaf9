/*
 * Apollo JSON adapters that turn a NoConnectionError response object into its Kotlin model and
 * back. NoConnectionErrorAdapter reads __typename and the nullable sections connection. It then
 * rewinds the reader and lets JSONException.ParseErrorAdapter read its fragment fields from the
 * same object. ConnectionAdapter handles sections by delegating each edge to EdgeAdapter and the
 * page data to PageInfoAdapter. EdgeAdapter repeats the rewind pattern with
 * NetworkError.EdgeAdapter. Each toJson writes the same fields in the same order. Fragment
 * adapters are called without a preceding name, so their fields merge into the enclosing object.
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

object AuthFailureError {
    /**
     * Reads only __typename itself; the rest of the edge object is left to the NetworkError
     * fragment adapter.
     */
    object EdgeAdapter : Adapter<NoConnectionError.Edge> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.Edge {
            var __typename: String? = null
            // With a single response name, selectName yields 0 while __typename is found and
            // anything else ends the loop. If the name repeats, the last value read wins.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // The fragment spread reads the same object again from its start.
            reader.rewind()
            // ConnectionAdapter wraps this adapter in obj(true), which buffers each edge object so
            // the rewind above can replay it.
            val sectionEdgeFields = NetworkError.EdgeAdapter.fromJson(reader, customScalarAdapters)
            return NoConnectionError.Edge(
                __typename ?: missingField(reader, "__typename"),
                sectionEdgeFields
            )
        }

        /**
         * No beginObject or endObject is written here; the obj() wrapper opens and closes the edge
         * object around these fields.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.Edge) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            NetworkError.EdgeAdapter.toJson(writer, customScalarAdapters, value.pinotSectionEdge)
        }
    }

    object PageInfoAdapter : Adapter<NoConnectionError.PageInfo> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("startCursor", "endCursor", "hasNextPage", "hasPreviousPage")

        /**
         * The cursors may legitimately be null, but both page flags are non-null. A response
         * carrying only startCursor and endCursor therefore fails at construction below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.PageInfo {
            var startCursor: String? = null
            var endCursor: String? = null
            var hasNextPage: Boolean? = null
            var hasPreviousPage: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField raises an error for a required field that never appeared, rather than
            // building a PageInfo with a default.
            return NoConnectionError.PageInfo(
                startCursor,
                endCursor,
                hasNextPage ?: missingField(reader, "hasNextPage"),
                hasPreviousPage ?: missingField(reader, "hasPreviousPage")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.PageInfo) {
            writer.name("startCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
        }
    }

    /**
     * read and write only forward to fromJson and toJson, giving callers shorter entry points with
     * identical behaviour.
     */
    object NoConnectionErrorAdapter : Adapter<NoConnectionError> {
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError = fromJson(reader, customScalarAdapters)

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) = toJson(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("__typename", "sections")

        /**
         * Expects the reader already positioned inside the object, since this method never calls
         * beginObject. A missing __typename fails after the fragment fields have been read.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError {
            var __typename: String? = null
            var sections: NoConnectionError.Sections? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null for sections yields null here; otherwise ConnectionAdapter
                    // parses the nested object.
                    1 -> sections = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment spread reads the same object again from its start.
            reader.rewind()
            // Reads the fragment part of the same object after the rewind, so field order in the
            // JSON does not matter to it.
            val parseError = JSONException.ParseErrorAdapter.fromJson(reader, customScalarAdapters)
            return NoConnectionError(
                __typename ?: missingField(reader, "__typename"),
                sections,
                parseError
            )
        }

        /**
         * The fragment fields go last, written directly into the current object, so __typename and
         * sections always come first in the output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("sections")
            ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sections)
            JSONException.ParseErrorAdapter.toJson(writer, customScalarAdapters, value.pinotSectionListPageSummary)
        }
    }

    object ConnectionAdapter : Adapter<NoConnectionError.Sections> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

        /**
         * totalCount and pageInfo are required, while edges may be absent or null. A count of 0
         * with a null edges list is still accepted.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.Sections {
            var totalCount: Int? = null
            var edges: List<NoConnectionError.Edge>? = null
            var pageInfo: NoConnectionError.PageInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // The list adapter reads an array of edge objects, each buffered for
                    // EdgeAdapter's rewind. The whole list may be null, but individual entries may
                    // not.
                    1 -> edges = EdgeAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Construction fails through missingField if totalCount or pageInfo never appeared,
            // even when edges were parsed.
            return NoConnectionError.Sections(
                totalCount ?: missingField(reader, "totalCount"),
                edges,
                pageInfo ?: missingField(reader, "pageInfo")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.Sections) {
            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("edges")
            EdgeAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.edges)
            writer.name("pageInfo")
            PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }
}
