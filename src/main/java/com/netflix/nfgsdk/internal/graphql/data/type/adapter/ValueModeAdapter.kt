/*
 * Maps the ValueMode enum to and from its raw JSON string, so the text read by fromRawValue is the
 * same text later written from rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ValueMode
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object ValueModeAdapter : Adapter<ValueMode> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ValueMode {
        // A null JSON token fails at !! rather than yielding a null ValueMode.
        return ValueMode.Companion.fromRawValue(reader.nextString()!!)
    }

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ValueMode,
    ) {
        writer.value(value.rawValue)
    }
}
