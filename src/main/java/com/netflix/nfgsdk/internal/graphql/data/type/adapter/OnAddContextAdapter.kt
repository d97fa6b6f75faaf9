/*
 * Serializes the header section treatment input, aliased OnAddContextInput, for outgoing data.
 * Unlike the other entity treatment inputs, its base entries are written through the Device
 * adapter rather than EntityKindsAdapter. Decoding is rejected, and base is written only when
 * present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotMessagingCapabilitiesHeaderSectionTreatmentInput as OnAddContextInput
import p3.f_2
import p3.g_2

object OnAddContextAdapter : Adapter<OnAddContextInput> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): OnAddContextInput {
        // Every read attempt ends in IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: OnAddContextInput
    ) {
        // Only optional fields that were set are written
        if (value.base is Optional.Present) {
            writer.name("base")
            // Device supplies the per-entry encoding here. Swapping it would change the shape of
            // every base entry.
            Adapters.e(Adapters.b(Adapters.obj(Device))).toJson(writer, customScalarAdapters, value.base)
        }
    }
}
