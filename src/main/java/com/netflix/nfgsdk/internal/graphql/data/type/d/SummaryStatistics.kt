/*
 * Serializes a horizontal artwork entity treatment input by writing its optional base field. It
 * rejects deserialization. base is delegated to the EntityKindsAdapter object adapter, imported as
 * ContextTypeAdapter and typed as PinotCapabilitiesEntityTreatmentBaseInput.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput as StatisticsInfo
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object SummaryStatistics : Adapter<StatisticsInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatisticsInfo {
        // The adapter is write-only, so decoding throws IllegalStateException instead of reading
        // from the JsonReader.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatisticsInfo,
    ) {
        // When base is Optional.Absent, the object is left without a "base" key. Calling name
        // first requires that the enclosing object is already open.
        if (value.base is Optional.Present) {
            writer.name("base")
            // The cast narrows the Optional to Present of
            // PinotCapabilitiesEntityTreatmentBaseInput so it matches the wrapped adapter's type.
            // It is safe to reach only after the is check.
            Adapters.e(Adapters.b(Adapters.obj(ContextTypeAdapter))).toJson(writer,
                customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
        }
    }
}
