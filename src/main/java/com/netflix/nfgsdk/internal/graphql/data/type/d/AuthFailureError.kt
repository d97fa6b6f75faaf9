/*
 * Converts a NetworkConnection to and from a bare JSON string. Writing emits its value property,
 * and reading passes the next string to NetworkConnection.fromValue. putMetric and set have the
 * same bodies as toJson and fromJson, under other names.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AuthFailureError : Adapter<NetworkConnection> {


    public fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkConnection) {
        writer.value(value.value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkConnection {
        // The !! turns a null result from reader.nextString() into a NullPointerException, so a
        // null fails here instead of producing a NetworkConnection.
        return NetworkConnection.fromValue(reader.nextString()!!)
    }

    public fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkConnection {
        return NetworkConnection.fromValue(reader.nextString()!!)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkConnection) {
        writer.value(value.value)
    }
}
