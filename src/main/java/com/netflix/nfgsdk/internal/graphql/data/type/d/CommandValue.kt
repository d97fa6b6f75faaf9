/*
 * Serializes the medium games-section treatment input, imported as CommandValueInput, into an
 * object whose only optional key is "base". The value for that key comes from the getMetric
 * property and is written through the Device adapter. fromJson throws IllegalStateException
 * because the adapter only writes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput as CommandValueInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object CommandValue : Adapter<CommandValueInput> {


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommandValueInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommandValueInput) {
        // An absent getMetric leaves "base" out entirely, and the is-check keeps the following
        // cast from failing.
        if(value.getMetric is Optional.Present){
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.obj(Device, false))).toJson(writer, customScalarAdapters, value.getMetric as Optional.Present<NetflixGames?>)
        }
    }
}
