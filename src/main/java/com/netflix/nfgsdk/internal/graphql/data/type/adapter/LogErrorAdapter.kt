/*
 * Serializes PinotCapabilitiesStandardEpisodicEntityTreatmentInput, aliased LogErrorInput, for
 * outgoing data only. Its one optional field, base, is written when present, with each entry going
 * through EntityKindsAdapter. fromJson exists only to satisfy the Adapter contract and rejects
 * every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardEpisodicEntityTreatmentInput as LogErrorInput
import p3.f_2
import p3.g_2

object LogErrorAdapter : Adapter<LogErrorInput> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): LogErrorInput {
        // Any read of this input type ends in IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: LogErrorInput
    ) {
        // Only optional fields that were set are written
        if (value.base is Optional.Present) {
            // The key is written just ahead of its value. An Absent base writes nothing, which
            // leaves the key out of the JSON instead of sending a null.
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter))).toJson(writer, customScalarAdapters, value.base)
        }
    }
}
