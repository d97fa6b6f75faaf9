/*
 * Maps a PresenceInfo to its rawValue string when writing, and back through
 * PresenceInfo.fromRawValue when reading. putMetric writes exactly what toJson writes and is
 * @JvmStatic, so Java callers can reach it on the class without going through the object instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object Closed : Adapter<PresenceInfo> {


    @JvmStatic
    public fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceInfo) {
        writer.value(value.rawValue)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceInfo {
        return PresenceInfo.fromRawValue(reader.nextString()!!)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceInfo) {
        writer.value(value.rawValue)
    }
}
