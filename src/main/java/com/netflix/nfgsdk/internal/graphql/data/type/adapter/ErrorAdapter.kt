/*
 * Writes SuggestionEntityTreatmentInput, aliased ErrorInput, as outgoing JSON and never reads it.
 * Only base is handled. It is emitted when present, and each entry is passed to EntityKindsAdapter
 * through the wrapper chain built on the same line as the write.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.SuggestionEntityTreatmentInput as ErrorInput
import p3.f_2
import p3.g_2

object ErrorAdapter : Adapter<ErrorInput> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ErrorInput {
        // Meeting this type while reading a response always raises IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: ErrorInput
    ) {
        // Only optional fields that were set are written
        if (value.base is Optional.Present) {
            writer.name("base")
            // A new wrapper chain is built on each call. With base Absent, this whole step is
            // skipped and the key is missing from the output.
            Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter))).toJson(writer, customScalarAdapters, value.base)
        }
    }
}
