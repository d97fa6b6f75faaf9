/*
 * Serializes a mobile app icon detail card entity treatment input with one optional field, base,
 * and rejects deserialization. base is encoded by the EntityKindsAdapter object adapter, imported
 * as ContextTypeAdapter, as a PinotCapabilitiesEntityTreatmentBaseInput.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput as DataWrapper
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object TestAllocations : Adapter<DataWrapper> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataWrapper {
        // Input objects are only written by this adapter, so any read throws
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DataWrapper,
    ) {
        // The name/value pair is written only for Optional.Present, so an absent base leaves the
        // object without that key.
        if (value.base is Optional.Present) {
            writer.name("base")
            // The cast is safe to reach only after the is check. It matches the Optional's generic
            // type to the adapter chain.
            Adapters.e(Adapters.b(Adapters.obj(ContextTypeAdapter))).toJson(writer,
                customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
        }
    }
}
