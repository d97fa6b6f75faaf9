/*
 * Serializes a podcast section treatment input with a single optional field, base, and refuses to
 * deserialize it. base is written only when present, and the Device object adapter encodes its
 * contents.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEpisodicPodcastSectionTreatmentInput as ComponentInfo
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object SimpleOperation : Adapter<ComponentInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ComponentInfo {
        // Reading this type from a response is not supported, so the call throws
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ComponentInfo,
    ) {
        // Optional.Absent writes nothing at all, so the server never receives a "base" key for it.
        if (value.base is Optional.Present) {
            writer.name("base")
            // The explicit cast is valid only because of the is check before it. It gives the
            // wrapped adapter the nullable NetflixGames type it expects.
            Adapters.e(Adapters.b(Adapters.obj(Device))).toJson(writer,
                customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
        }
    }
}
