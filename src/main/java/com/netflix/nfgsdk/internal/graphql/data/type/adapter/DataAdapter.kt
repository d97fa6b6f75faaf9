/*
 * Converts the Data enum to and from its raw JSON string, reading with fromRawValue and writing
 * rawValue, so a round trip keeps the same text.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Data
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object DataAdapter : Adapter<Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Data {
        // The !! throws if the JSON token is null instead of passing null on.
        return Data.Companion.fromRawValue(reader.nextString()!!)
    }

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Data,
    ) {
        writer.value(value.rawValue)
    }
}
