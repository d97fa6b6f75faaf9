/*
 * Serializes a DeviceBaseInput input object, whose only field is an optional base written through
 * the Device adapter. Decoding is refused because input types are only sent, never received.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCodesLeaderboards as DeviceBaseInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object DeviceBaseInputAdapter : Adapter<DeviceBaseInput> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DeviceBaseInput {
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DeviceBaseInput,
    ) {
        // An Absent base writes neither name nor value, so the request has no key at all. This
        // differs from a present null, which is written as JSON null.
        if (value.base is Optional.Present) {
            writer.name("base")
            Device.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.base)
        }
    }
}
