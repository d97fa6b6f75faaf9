/*
 * Serializes a DeviceBaseParams input object by writing its optional base field through the Device
 * adapter, and throws if asked to decode one. With base absent nothing is written, leaving the
 * caller's enclosing object empty.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesAccessibilityEmptySectionTreatmentInput as DeviceBaseParams
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object DeviceBaseParamsAdapter : Adapter<DeviceBaseParams> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DeviceBaseParams {
        // Reading is unsupported for input types.
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DeviceBaseParams,
    ) {
        if (value.base is Optional.Present) {
            writer.name("base")
            // The chain unwraps Optional.Present, writes null for a null payload, and otherwise
            // wraps the Device output in braces.
            Device.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.base)
        }
    }
}
