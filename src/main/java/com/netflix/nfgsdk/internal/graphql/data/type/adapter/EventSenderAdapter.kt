/*
 * Maps the EventSender enum to and from its raw JSON string. Decoding looks the text up with
 * fromRawValue, and encoding writes rawValue back unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.EventSender
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object EventSenderAdapter : Adapter<EventSender> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            EventSender {
        // A JSON null makes !! throw instead of producing a null EventSender.
        return EventSender.Companion.fromRawValue(reader.nextString()!!)
    }

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: EventSender,
    ) {
        writer.value(value.rawValue)
    }
}
