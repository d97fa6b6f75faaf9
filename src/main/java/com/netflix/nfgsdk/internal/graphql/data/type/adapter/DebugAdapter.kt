/*
 * Serializes the conversational card treatment input, aliased DebugInput, for outgoing data only.
 * The single optional base field is written when present, with its entries nested through
 * EntityKindsAdapter. An input with base Absent produces no entries at all.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput as DebugInput
import p3.f_2
import p3.g_2

object DebugAdapter : Adapter<DebugInput> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DebugInput {
        // Decoding is not supported: every call throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: DebugInput
    ) {
        // Only optional fields that were set are written
        if (value.base is Optional.Present) {
            // The name call comes first so that the following toJson call writes the value under
            // the "base" key. Without it, the value would have no key.
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter))).toJson(writer, customScalarAdapters, value.base)
        }
    }
}
