/*
 * Converts StatusItem between JSON and Kotlin objects. StatusItemAdapter reads name and two nested
 * objects, passing definition to DefinitionAdapter and status to StatusAdapter, both wrapped with
 * obj(true) so that the nested object is buffered. Those two adapters read only __typename,
 * rewind, and let a fragment adapter parse the same object again. They then pair the typename with
 * the parsed fragment. When writing, the typename and the fragment's fields go into one JSON
 * object with no extra nesting.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics as StatusItem

object StatusItemAdapters {
    object StatusItemAdapter : Adapter<StatusItem> {
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): StatusItem {
            var name: String? = null
            var definition: StatusItem.Definition? = null
            var status: StatusItem.Status? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole nested object, which the rewind in
                    // DefinitionAdapter needs in order to read it a second time. nullable() maps a
                    // JSON null definition to a null property.
                    1 -> definition = DefinitionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // status has no nullable() wrapper, so unlike definition it must be an object.
                    // If the key never appears, missingField throws below.
                    2 -> status = StatusAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, {"name":"n","status":{…}} without definition is accepted and gives
            // definition = null, while leaving out name or status throws.
            return StatusItem(
                name = name ?: missingField(reader, "name"),
                definition = definition,
                status = status ?: missingField(reader, "status")
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: StatusItem
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("definition")
            DefinitionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.definition)
            writer.name("status")
            StatusAdapter.obj(true).toJson(writer, customScalarAdapters, value.status)
        }

        val RESPONSE_NAMES: List<String> = listOf("name", "definition", "status")
    }

    object StatusAdapter : Adapter<StatusItem.Status> {
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): StatusItem.Status {
            var __typename: String? = null
            // This loop only looks for __typename. The achievement fields in the same object are
            // left for AchievementAdapter to read after the rewind.
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewind so the fragment adapter reads the same object from the start.
            reader.f()
            // The fragment adapter runs whatever the typename's value is; the typename is only
            // stored next to the result.
            val details = AchievementAdapters.AchievementAdapter.fromJson(reader, customScalarAdapters)
            return StatusItem.Status(__typename ?: missingField(reader, "__typename"), details)
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: StatusItem.Status
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // The fragment adapter writes its fields straight after __typename into the current
            // object, matching how fromJson read both from one object.
            AchievementAdapters.AchievementAdapter.toJson(writer, customScalarAdapters, value.achievementStatus)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    object DefinitionAdapter : Adapter<StatusItem.Definition> {
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): StatusItem.Definition {
            var __typename: String? = null
            // This follows the same pattern as StatusAdapter: read only __typename, rewind, then
            // let AchievementFieldsAdapter parse the whole definition object.
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewind so the fragment adapter reads the same object from the start.
            reader.f()
            val fragment = FragmentAdapters.AchievementFieldsAdapter.fromJson(reader, customScalarAdapters)
            return StatusItem.Definition(__typename ?: missingField(reader, "__typename"), fragment)
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: StatusItem.Definition
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // No nested object is opened here, so the fragment's fields sit beside __typename, as
            // DefinitionAdapter.fromJson expects when reading them back.
            FragmentAdapters.AchievementFieldsAdapter.toJson(writer, customScalarAdapters, value.achievementDefinition)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
