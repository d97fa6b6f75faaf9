/*
 * Writes an ExclusiveInput as JSON for a GraphQL request, handling base first and then
 * capabilitiesByButton. Each field passes an is-Optional.Present check before anything is written.
 * Its value is then encoded by an adapter composed from the shared Adapters helpers around a
 * field-specific adapter. The type is write-only, because fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SpecialLaunchBillboardInput as ExclusiveInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as ButtonCapabilitiesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

object Exclusive : Adapter<ExclusiveInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExclusiveInput {
        // fromJson has no decoding path, so any call throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExclusiveInput) {
        // Absent fields are left out of the written object.
        if (value.base is Optional.Present) {
            // The field name must come before its value in the writer, so these two steps cannot
            // be swapped.
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
        }
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            // The cast to Optional.Present is backed by the if above. For example, with base
            // Absent and this field Present, only capabilitiesByButton is written.
            Adapters.e(Adapters.b(Adapters.d(ButtonCapabilitiesAdapter, false, 1, null))).toJson(writer, customScalarAdapters,
                    value.capabilitiesByButton as Optional.Present<EngagementType?>)
        }
    }
}
