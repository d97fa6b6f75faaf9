/*
 * Encodes a vertical clip grid section treatment input by writing its optional base field. It
 * refuses to decode. base is written under "base" through the Device object adapter, typed as
 * nullable NetflixGames.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.VerticalClipGridSectionTreatmentInput as StartEvent
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object SystemMetricsLogger : Adapter<StartEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartEvent {
        // Only the write direction applies to this input, so fromJson throws
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StartEvent,
    ) {
        // Without a present base, the enclosing object gets no "base" key at all.
        if (value.base is Optional.Present) {
            writer.name("base")
            // The cast is sound only after the is check. On Optional.Absent it would throw
            // ClassCastException.
            Adapters.e(Adapters.b(Adapters.obj(Device))).toJson(writer,
                customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
        }
    }
}
