/*
 * Converts game records between JSON and GameFields objects. GameFieldsAdapter reads the five
 * named fields by index, then rewinds the reader so the content-advisory and sub-game fragment
 * adapters each parse the same object, and builds GameFields from all seven results. Writing
 * mirrors this: the named fields go first, then each fragment adapter writes into the same object.
 * TagAdapter converts each entry of the tags list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollector as GameFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameContentAdvisoryAdapters.GameContentAdvisoryAdapter as SectionTreatmentDetailsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SubGameFragmentAdapters.SubGameFragmentAdapter as LoggingEventAdapter

object GameFieldsFragment {

    object GameFieldsAdapter : a_2<GameFields> {
        /**
         * Order matters: the index g0 returns for a name is its position in this list, and the
         * when branches in read rely on it, so for example "title" maps to branch 3.
         */
        val fieldNames = listOf("__typename", "gameId", "unifiedEntityId", "title", "tags")

        fun read(reader: f_2, customScalarAdapters: z_2): GameFields {
            var __typename: String? = null
            var gameId: Int? = null
            var unifiedEntityId: String? = null
            var title: String? = null
            var tags: List<GameFields.Tag?>? = null

            // Reading continues until g0 yields a value outside 0 to 4, which hits the else branch
            // and breaks; since every pass dispatches on the index, the known fields are assigned
            // whatever order they arrive in.
            while (true) {
                when (reader.g0(fieldNames)) {

                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)

                    1 -> gameId = b_2.b.fromJson(reader, customScalarAdapters)

                    2 -> unifiedEntityId = b_2.a.fromJson(reader, customScalarAdapters)

                    3 -> title = b_2.i.fromJson(reader, customScalarAdapters)

                    // The same nested adapter chain is used in write, so tags are read and written
                    // in one shape, with each element handled by TagAdapter.
                    4 -> tags = b_2.b(b_2.a(b_2.b(b_2.d(TagAdapter)))).fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Rewind so each fragment adapter reads the same object again
            reader.f()
            val sectionTreatment = SectionTreatmentDetailsAdapter.fromJson(reader, customScalarAdapters)
            reader.f()
            val loggingEvent = LoggingEventAdapter.fromJson(reader, customScalarAdapters)

            // Only these three fields are checked after reading; title and tags are never checked
            // and may stay null in the result.
            if (__typename == null) {
                com.apollographql.apollo.api.f_2.a(reader, "__typename")
            }
            if (gameId == null) {
                com.apollographql.apollo.api.f_2.a(reader, "gameId")
            }
            if (unifiedEntityId == null) {
                com.apollographql.apollo.api.f_2.a(reader, "unifiedEntityId")
            }
            return GameFields(
                __typename = __typename,
                gameId = gameId,
                unifiedEntityId = unifiedEntityId,
                title = title,
                tags = tags,
                gameContentAdvisory = sectionTreatment,
                subGameInfo = loggingEvent
            )
        }

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): GameFields {
            return read(reader, customScalarAdapters)
        }

        /**
         * Emits field names without opening or closing an object, so the caller owns the enclosing
         * object; the order follows fieldNames.
         */
        fun write(writer: g_2, customScalarAdapters: z_2, value: GameFields) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("gameId")
            b_2.b.toJson(writer, customScalarAdapters, value.gameId)
            writer.name("unifiedEntityId")
            b_2.a.toJson(writer, customScalarAdapters, value.unifiedEntityId)
            writer.name("title")
            b_2.i.toJson(writer, customScalarAdapters, value.title)
            writer.name("tags")
            b_2.b(b_2.a(b_2.b(b_2.d(TagAdapter)))).toJson(writer, customScalarAdapters, value.tags)
            // The fragment adapters write into the same object with no field name of their own,
            // mirroring how read hands them the rewound object.
            SectionTreatmentDetailsAdapter.toJson(writer, customScalarAdapters, value.gameContentAdvisory)
            LoggingEventAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: GameFields) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * A tag has one optional field, displayName; if it is missing the result is Tag(displayName =
     * null), with no check.
     */
    object TagAdapter : a_2<GameFields.Tag> {
        val fieldNames = listOf("displayName")

        fun read(reader: f_2, customScalarAdapters: z_2): GameFields.Tag {
            var displayName: String? = null

            // Same loop as in GameFieldsAdapter: index 0 assigns displayName and any other result
            // ends reading.
            while (true) {
                when (reader.g0(fieldNames)) {

                    0 -> displayName = b_2.i.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            return GameFields.Tag(
                displayName = displayName
            )
        }

        override fun fromJson(reader: f_2, customScalarAdapters: z_2): GameFields.Tag {
            return read(reader, customScalarAdapters)
        }

        fun write(writer: g_2, customScalarAdapters: z_2, value: GameFields.Tag) {
            writer.name("displayName")
            b_2.i.toJson(writer, customScalarAdapters, value.displayName)
        }

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: GameFields.Tag) {
            write(writer, customScalarAdapters, value)
        }
    }
}
