/*
 * Converts the EventType enum to and from its JSON string form. Reading passes the next string to
 * safeValueOf, and writing emits the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityKind as EventType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object Event : Adapter<EventType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventType {
        // The !! makes a JSON null throw here instead of reaching safeValueOf.
        return EventType.Companion.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventType) {
        writer.value(value.rawValue)
    }
}
