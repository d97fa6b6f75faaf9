/*
 * Serializes the ProcFileReaderParseException input type, whose only member is an optional base
 * written as a nested object via the Device adapter. Reading it back always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ProcFileReaderParseException
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object ProcFileReaderParseExceptionAdapter : Adapter<ProcFileReaderParseException> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ProcFileReaderParseException {
        // Input types flow only from client to server, so decoding one fails immediately.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProcFileReaderParseException,
    ) {
        // Same base shape as AppViewsAdapter and ProcFileReaderAdapter: Absent omits the key,
        // Present(null) writes null, and a present value becomes a nested object.
        if (value.base is Optional.Present) {
            writer.name("base")
            Device.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.base as Optional.Present<NetflixGames?>))
        }
    }
}
