/*
 * Writes a HistogramBucketInput as a JSON object whose only handled field is base. base is a
 * PinotCapabilitiesEntityTreatmentBaseInput encoded via BaseInputAdapter. The adapter works in one
 * direction only: fromJson throws on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.IrmaCapabilitiesAppIconEntityTreatmentInput as HistogramBucketInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object HistogramBucket : Adapter<HistogramBucketInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HistogramBucketInput {
        // Reading this input type is refused with IllegalStateException regardless of the reader's
        // contents.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HistogramBucketInput) {
        // Absent fields are left out of the written object.
        if (value.base is Optional.Present) {
            // The field name has to be written before the composed adapter writes the value. The
            // cast after it is safe only because of the Present check above.
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters,
                    value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
        }
    }
}
