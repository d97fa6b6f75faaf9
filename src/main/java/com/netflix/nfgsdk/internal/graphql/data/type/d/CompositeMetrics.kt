/*
 * Writes the details-tab section treatment input, imported as CompositeMetricsInput, as an object
 * whose single optional key "base" carries a NetflixGames value. That value goes through the
 * Device adapter wrapped by Adapters.obj, b and e. fromJson throws IllegalStateException on every
 * call, so the adapter can only serialize request input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsTabSectionTreatmentInput as CompositeMetricsInput
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object CompositeMetrics : Adapter<CompositeMetricsInput> {


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetricsInput) {
        // "base" is written only when base is Present, using Device. An absent value leaves
        // the key out instead of sending null.
        if(value.base is Optional.Present){
            writer.name("base")
            // The Present check above makes this cast succeed. The NetflixGames inside stays
            // nullable.
            Adapters.e(Adapters.b(Adapters.obj(Device, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
        }
    }
}
