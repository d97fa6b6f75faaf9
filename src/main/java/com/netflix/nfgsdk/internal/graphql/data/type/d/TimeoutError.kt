/*
 * Writes a LocalNotificationScheduled input as GraphQL JSON and refuses to read it. Two optional
 * fields, key and value, are checked in that order. Each is written only when Optional.Present,
 * and both use the same Adapters.i-based chain.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object TimeoutError : Adapter<LocalNotificationScheduled> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalNotificationScheduled {
        // This type is write-only here, so decoding fails with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocalNotificationScheduled,
    ) {
        // An absent key is simply omitted, and value is still written if it is present.
        if (value.key is Optional.Present) {
            writer.name("key")
            Adapters.e(Adapters.i).toJson(writer,
                customScalarAdapters, value.key)
        }
        // value is checked separately and written after key, so a present key always comes before
        // it.
        if (value.value is Optional.Present) {
            writer.name("value")
            Adapters.e(Adapters.i).toJson(writer,
                customScalarAdapters, value.value)
        }
    }
}
