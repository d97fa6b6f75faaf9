/*
 * Writes a StatsService input object into an open JSON object for outgoing requests and refuses to
 * decode one. Its base and capabilitiesByButton fields are both optional and are emitted in that
 * order, each only when set. A value with only capabilitiesByButton set therefore produces that
 * one key.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as CapabilitiesByButtonAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.StatsService
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object StatsServiceAdapter : Adapter<StatsService> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            StatsService {
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: StatsService,
    ) {
        if (value.base is Optional.Present) {
            writer.name("base")
            // present() requires Optional.Present, which the check above guarantees by smart cast.
            // nullable() maps a present null to JSON null, and obj() nests other values in braces.
            BaseInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.base)
        }
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
