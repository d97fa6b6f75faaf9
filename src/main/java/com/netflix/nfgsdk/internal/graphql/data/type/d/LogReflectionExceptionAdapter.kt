/*
 * Serializes the aliased LogReflection input as at most one field, base, a nested object written
 * by the Device adapter; decoding always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryRepo as LogReflection
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object LogReflectionExceptionAdapter : Adapter<LogReflection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogReflection {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LogReflection,
    ) {
        if (value.metric is Optional.Present) {
            // The key is base although the property read is metric, so the output has the same
            // base shape that AppViewsAdapter and ProcFileReaderAdapter write from properties
            // named base.
            writer.name("base")
            Device.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.metric as Optional.Present<NetflixGames?>))
        }
    }
}
