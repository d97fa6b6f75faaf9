/*
 * Writes the optional base field of a vertical clip tall section treatment input and throws if
 * asked to read one. When present, base is written under the "base" key and encoded by the Device
 * object adapter as nullable NetflixGames.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput as ResetEvent
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object SystemMetricsLoggerDelegate : Adapter<ResetEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetEvent {
        // Decoding this input type is not supported and fails with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ResetEvent,
    ) {
        // An absent base is skipped, so nothing is written and the key is left out of the output.
        if (value.base is Optional.Present) {
            writer.name("base")
            // The cast narrows the already checked Optional to Present so its generic type matches
            // the adapter chain.
            Adapters.e(Adapters.b(Adapters.obj(Device))).toJson(writer,
                customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
        }
    }
}
