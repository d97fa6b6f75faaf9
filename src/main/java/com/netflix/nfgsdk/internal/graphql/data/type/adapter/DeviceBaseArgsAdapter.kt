/*
 * Writes a DeviceBaseArgs input object for outgoing requests by emitting its optional base field
 * through the Device adapter, and rejects any attempt to read one. Only the name and value pair is
 * written, so the caller must open and close the surrounding JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBannerSectionTreatmentInput as DeviceBaseArgs
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object DeviceBaseArgsAdapter : Adapter<DeviceBaseArgs> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DeviceBaseArgs {
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DeviceBaseArgs,
    ) {
        if (value.base is Optional.Present) {
            writer.name("base")
            // Present with null yields JSON null, and obj() wraps a non-null value as a nested
            // object.
            Device.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.base)
        }
    }
}
