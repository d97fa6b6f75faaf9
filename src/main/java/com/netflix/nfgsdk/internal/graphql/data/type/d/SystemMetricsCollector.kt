/*
 * Serializes a single-item section data input that has two optional fields, and throws if asked to
 * deserialize. base goes through EntityKindsAdapter and capabilitiesByButton goes through
 * EngagementTypeAdapter, each only when Optional.Present. The fields are written in a fixed order,
 * base first. For example, with base absent and capabilitiesByButton present, the output holds
 * only the "capabilitiesByButton" entry.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementSectionDataSingleItemSectionData as ButtonMetrics
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as ButtonCapabilityAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

object SystemMetricsCollector : Adapter<ButtonMetrics> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonMetrics {
        // Reading is unsupported for this input type, so it throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ButtonMetrics,
    ) {
        // An absent base is skipped without affecting whether capabilitiesByButton is written
        // next.
        if (value.base is Optional.Present) {
            writer.name("base")
            // The cast to Present of PinotCapabilitiesEntityTreatmentBaseInput relies on the is
            // check just above.
            Adapters.e(Adapters.b(Adapters.obj(ContextTypeAdapter))).toJson(writer,
                customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
        }
        // This is checked separately from base, so both, one or neither key may be written.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            // The cast gives EngagementTypeAdapter, imported as ButtonCapabilityAdapter, an
            // Optional of nullable EngagementType.
            Adapters.e(Adapters.b(Adapters.obj(ButtonCapabilityAdapter)))
                .toJson(writer,
                customScalarAdapters, value.capabilitiesByButton as Optional.Present<EngagementType?>)
        }
    }
}
