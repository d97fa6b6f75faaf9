/*
 * Converts the ValueKind enum to and from its raw JSON string, reading through fromRawValue and
 * writing rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ValueKind
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object ValueKindAdapter : Adapter<ValueKind> {
    @JvmStatic
    public fun writeValue(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ValueKind,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * The !! throws when the token is JSON null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ValueKind = ValueKind.Companion.fromRawValue(reader.nextString()!!)

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ValueKind,
    ) {
        writer.value(value.rawValue)
    }
}
