/*
 * Converts the PinotButton type, imported as ButtonFragment, between JSON and objects: its own
 * field is __typename, plus an optional Button part. fromJson first scans the object for
 * __typename, and only then decides whether to read the Button part. That part is read from the
 * same JSON object by ButtonAdapters.ButtonAdapter. toJson writes __typename and then lets that
 * adapter add its fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotButton as ButtonFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.Button as ButtonDetailsFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.ButtonAdapters as ButtonDetailsFragmentAdapters

object ButtonFragmentAdapters {
    object ButtonFragmentAdapter : Adapter<ButtonFragment> {
        /**
         * selectName returns 0 for __typename, and any other result ends the scan, including -1
         * when no known name is left in the object.
         */
        val RESPONSE_NAMES:List<String> = listOf("__typename")

        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): ButtonFragment {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            var onPinotHawkinsButton: ButtonDetailsFragment? = null

            // Throws IllegalStateException when the object had no __typename, since the type test
            // below needs it.
            check(typename != null) {
                "__typename was not found"
            }

            // The button fields are only read when the object's type matches
            if (possibleTypes("PinotHawkinsButton").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // Goes back to the object's first field so the Button adapter sees every field,
                // not only those after __typename; this needs a reader that supports rewinding.
                reader.rewind()
                // Example: a typename of PinotHawkinsButton reaches this line, while any other
                // typename leaves pinotHawkinsButton null.
                onPinotHawkinsButton = ButtonDetailsFragmentAdapters.ButtonAdapter.fromJson(reader, customScalarAdapters)
            }

            return ButtonFragment(
                __typename = typename,
                pinotHawkinsButton = onPinotHawkinsButton
            )
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ButtonFragment,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The Button fields are written into the same open object after __typename, and
            // nothing more is written when that part is null.
            value.pinotHawkinsButton?.let { ButtonDetailsFragmentAdapters.ButtonAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }
}
