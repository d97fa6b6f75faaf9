/*
 * Serializes the ProcFileReader input, whose single optional base member is written as a nested
 * object through the Device adapter; decoding always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ProcFileReader
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object ProcFileReaderAdapter : Adapter<ProcFileReader> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProcFileReader {
        // Input-only type, so reading it is rejected rather than producing a partial object.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProcFileReader,
    ) {
        // Absent base writes nothing; Present(null) writes base: null rather than an empty object.
        if (value.base is Optional.Present) {
            writer.name("base")
            Device.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.base as Optional.Present<NetflixGames?>))
        }
    }
}
