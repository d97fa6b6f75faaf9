/*
 * Converts between the EventSender type and its JSON string form: reading calls
 * EventSender.fromText on the next string, and writing emits value.text.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.EventSender
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object Sysconf : Adapter<EventSender> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender {
        // The !! means a null string from the reader throws NullPointerException rather than
        // reaching fromText.
        return EventSender.fromText(reader.nextString()!!)
    }

    override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EventSender,
    ) {
        // Writing uses the text property, which gives fromJson a string to pass back to fromText.
        writer.value(value.text)
    }
}
