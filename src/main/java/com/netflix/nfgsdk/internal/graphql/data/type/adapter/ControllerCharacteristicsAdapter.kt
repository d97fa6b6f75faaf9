/*
 * Writes a ControllerCharacteristics input object as JSON for an outgoing request and refuses to
 * decode one. Each of its two optional fields is written only when set, base first and then
 * capabilitiesByButton, so a value with both absent produces no keys at all.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerCharacteristics
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object ControllerCharacteristicsAdapter : Adapter<ControllerCharacteristics> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ControllerCharacteristics {
        // Decoding an input type is not supported, so this throws rather than returning a value.
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ControllerCharacteristics,
    ) {
        if (value.base is Optional.Present) {
            writer.name("base")
            // obj() wraps the nested value in its own braces, and nullable() lets a present null
            // come out as JSON null.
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
