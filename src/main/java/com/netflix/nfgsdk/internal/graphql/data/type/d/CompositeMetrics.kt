package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import json.JsonReader
import json.JsonWriter

/**
 * Write-only adapter for CompositeMetricsInput. fromJson always throws IllegalStateException.
 */
object CompositeMetrics : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.CompositeMetricsInput> {


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.type.CompositeMetricsInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.type.CompositeMetricsInput) {
        // "base" is written only when putMetric() is Present, using Device. An absent value leaves
        // the key out instead of sending null.
        if(value.putMetric() is Optional.Present){
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.obj(Device, false))).toJson(writer, customScalarAdapters, value.putMetric() as Optional.Present)
        }
    }
}
