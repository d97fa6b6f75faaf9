/*
 * Converts ControllerId to and from a bare JSON string, and unlike the input adapters beside it,
 * it supports reading as well as writing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerId
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ControllerIdAdapter : Adapter<ControllerId> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ControllerId {
        // If nextString returns null, the !! throws a NullPointerException before forValue is
        // reached.
        return ControllerId.forValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ControllerId,
    ) {
        // Writes only a value with no name, so the calling adapter must already have written the
        // field key.
        writer.value(value.value)
    }
}
