/*
 * Converts the Device type to and from a single JSON string. It reads through
 * Device.CompositeMetrics.diff and writes the string returned by set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.Device> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.netflix.nfgsdk.internal.graphql.data.type.Device {
        // The !! means a null string throws before diff is called.
        return com.netflix.nfgsdk.internal.graphql.data.type.Device.CompositeMetrics.diff(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.type.Device
    ) {
        // Whatever set() returns is written as a bare JSON value, with no field name of its own.
        writer.value(value.set())
    }
}
