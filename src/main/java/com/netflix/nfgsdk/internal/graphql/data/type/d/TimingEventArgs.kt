/*
 * Serializes a reminder hover section treatment input with one optional field, base, and throws on
 * any read. base goes through the Device object adapter and is typed as nullable NetflixGames.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesReminderHoverSoonSectionTreatmentInput as EventArgs
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object TimingEventArgs : Adapter<EventArgs> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventArgs {
        // Deserializing this input is unsupported, so the call throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EventArgs,
    ) {
        // An absent base leaves the enclosing object without a "base" entry.
        if (value.base is Optional.Present) {
            writer.name("base")
            // The cast to Present of nullable NetflixGames depends on the is check just above.
            Adapters.e(Adapters.b(Adapters.obj(Device))).toJson(writer,
                customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
        }
    }
}
