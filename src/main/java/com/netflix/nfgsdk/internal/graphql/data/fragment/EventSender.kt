/*
 * Converts the object aliased as IdFields, which has one required string field "id", to and from
 * JSON. fromJson reads names until selectName yields no listed index, then calls missingField if
 * "id" never appeared. toJson writes only that field and leaves the braces to the caller's object
 * wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.fragment.BillboardSectionTreatment as IdFields

@Suppress("unused")
object EventSender {

    object IdFieldsAdapter: Adapter<IdFields> {

        @JvmField
        val RESPONSE_NAMES = listOf("id")

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): IdFields {
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For example, {"id":"a1"} gives IdFields(id="a1"), and {} fails in missingField.
            @Suppress("NAME_SHADOWING")
            return IdFields(
        id = id ?: missingField(reader, "id")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: IdFields
        ) {
      writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
