/*
 * Writes the vertical clip single module treatment input, aliased MetricInput, as up to two
 * optional fields, base and capabilitiesByButton, and refuses to decode it. Each field goes
 * through its own entry adapter. The checks are independent, so output holds zero, one or both
 * keys, with base always first when both are present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as CapabilityByButtonAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput as MetricInput
import p3.f_2
import p3.g_2

object MetricAdapter : Adapter<MetricInput> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): MetricInput {
        // Reading this type from a response always throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: MetricInput
    ) {
        // Only optional fields that were set are written
        if (value.base is Optional.Present) {
            writer.name("base")
            // Entries of base go through EntityKindsAdapter, aliased BaseEntryAdapter.
            Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter))).toJson(writer, customScalarAdapters, value.base)
        }
        // This is checked independently of base. For example, with only capabilitiesByButton
        // Present, the output holds just that one key.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            // These entries go through EngagementTypeAdapter (aliased CapabilityByButtonAdapter),
            // not the base entry adapter, so the two lists are encoded differently.
            Adapters.e(Adapters.b(Adapters.obj(CapabilityByButtonAdapter))).toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
