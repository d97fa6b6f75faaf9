/*
 * Serializes the aliased ButtonCapabilities input into two optional nested-object fields, base and
 * capabilitiesByButton, each skipped when Absent. base is delegated to EntityKindsAdapter,
 * imported here as ContextTypeAdapter. capabilitiesByButton goes to EngagementTypeAdapter, which
 * writes the per-button fields. Both are wrapped in obj(), so their field writes land inside
 * braces under the key.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.MobileAppIconBillboardEntityTreatmentInput as ButtonCapabilities
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

object ClockTicksPerSecondAdapter : Adapter<ButtonCapabilities> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonCapabilities {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ButtonCapabilities,
    ) {
        // Example: base Present(null) with capabilitiesByButton Absent gives only a base key whose
        // value is null.
        if (value.base is Optional.Present) {
            writer.name("base")
            ContextTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>))
        }
        // Checked independently of base, so either field can appear without the other.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            // EngagementTypeAdapter writes only name/value pairs, and obj() supplies the braces
            // that turn them into the nested capabilitiesByButton object.
            EngagementTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.capabilitiesByButton as Optional.Present<EngagementType?>))
        }
    }
}
