/*
 * Converts NotificationType to and from its JSON string form. It reads through the companion's
 * fromRawValue and writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthNodeType as NotificationType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object LocalNotificationScheduled : Adapter<NotificationType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationType {
        // A JSON null fails at the !! rather than being handed to fromRawValue.
        return NotificationType.Companion.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: NotificationType) {
        writer.value(value.rawValue)
    }
}
