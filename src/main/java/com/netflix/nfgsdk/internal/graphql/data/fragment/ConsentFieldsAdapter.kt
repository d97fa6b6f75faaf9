/*
 * Converts the consent fragment between JSON and ConsentFields. Fields collects the four response
 * names into nullable locals, insists on consentKey, required and isPreChecked, and leaves label
 * null when it is absent. Its writer emits all four names in responseNames order. Each label
 * passes through Label, which takes __typename and then lets
 * TextValueResponseAdapter.ReadFieldAsSAdapter parse the same object into a LocValue, so the reset
 * between the two reads must stay.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f

object ConsentFieldsAdapter {
    object Fields : a_2<ConsentFields> {
        /**
         * Index order here drives the when branches in read: 0 is consentKey, 1 is required, 2 is
         * label and 3 is isPreChecked.
         */
        val responseNames = listOf("consentKey", "required", "label", "isPreChecked")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) = read(reader, customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: ConsentFields) = write(writer, customScalarAdapters, value)

        private fun read(reader: f_2, customScalarAdapters: z_2): ConsentFields {
            var consentKey: String? = null
            var required: Boolean? = null
            var label: ConsentFields.Label? = null
            var isPreChecked: Boolean? = null
            // Any index past 3 ends the loop; a repeated field overwrites the earlier value, and
            // an unseen one stays null.
            while (true) {
                when (reader.g0(responseNames)) {
                    0 -> consentKey = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> required = b_2.f.fromJson(reader, customScalarAdapters)
                    // Label is the only optional field, and write wraps Label in the same
                    // composition, so both sides must change together.
                    2 -> label = b_2.b(b_2.c(Label, true)).fromJson(reader, customScalarAdapters)
                    3 -> isPreChecked = b_2.f.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Absent required fields fail with a missing-field error.
            return ConsentFields(
                consentKey = consentKey ?: com.apollographql.apollo.api.f_2.a(reader, "consentKey"),
                required = required ?: com.apollographql.apollo.api.f_2.a(reader, "required"),
                label = label,
                isPreChecked = isPreChecked ?: com.apollographql.apollo.api.f_2.a(reader, "isPreChecked")
            )
        }

        /**
         * Every name is written, so the label name appears even when label is null, mirroring
         * responseNames order.
         */
        private fun write(writer: g_2, customScalarAdapters: z_2, value: ConsentFields) {
            writer.name("consentKey")
            b_2.a.toJson(writer, customScalarAdapters, value.consentKey)
            writer.name("required")
            b_2.f.toJson(writer, customScalarAdapters, value.required)
            writer.name("label")
            b_2.b(b_2.c(Label, true)).toJson(writer, customScalarAdapters, value.label)
            writer.name("isPreChecked")
            b_2.f.toJson(writer, customScalarAdapters, value.isPreChecked)
        }
    }

    object Label : a_2<ConsentFields.Label> {
        val responseNames = listOf("__typename")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) = read(reader, customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: ConsentFields.Label) = write(writer, customScalarAdapters, value)

        private fun read(reader: f_2, customScalarAdapters: z_2): ConsentFields.Label {
            var __typename: String? = null
            while (true) {
                when (reader.g0(responseNames)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewind so the fragment adapter reads the same object from the start.
            reader.f()
            // After the reset, this adapter is offered the whole label object, and a missing
            // __typename is reported only once it has returned.
            val locValue = TextValueResponseAdapter.ReadFieldAsSAdapter.fromJson(reader, customScalarAdapters)
            return ConsentFields.Label(
                __typename = __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                locValue = locValue
            )
        }

        private fun write(writer: g_2, customScalarAdapters: z_2, value: ConsentFields.Label) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // LocValue fields follow __typename inside the same object rather than under a name of
            // their own.
            TextValueResponseAdapter.ReadFieldAsSAdapter.toJson(writer, customScalarAdapters, value.locValue)
        }
    }
}
