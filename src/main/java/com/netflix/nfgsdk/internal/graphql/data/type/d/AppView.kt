/*
 * Serializes the medium-section treatment input, imported as AppViewInput, by writing its games
 * field under the key "base" through the Device adapter. Reading is not supported: fromJson throws
 * IllegalStateException on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEclipseMediumSectionTreatmentInput as AppViewInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object AppView : Adapter<AppViewInput> {


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppViewInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppViewInput) {
        // "base" appears only when games is Present and is serialized through Device.
        // Otherwise the key is omitted.
        if(value.games is Optional.Present){
            writer.name("base")
            // The cast to Optional.Present<NetflixGames?> cannot fail because of the check above.
            // The NetflixGames inside may itself be null.
            Adapters.e(Adapters.b(Adapters.obj(Device, false))).toJson(writer, customScalarAdapters, value.games as Optional.Present<NetflixGames?>)
        }
    }
}
