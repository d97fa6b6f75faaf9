/*
 * Serializes an InputKindInput into JSON by writing its base field through BaseInputAdapter
 * whenever that field is Present. The adapter cannot deserialize, because fromJson throws
 * unconditionally.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBannerWithTrailerEntityTreatmentInput as InputKindInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object InputKind : Adapter<InputKindInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            InputKindInput {
            // No value is ever produced here, and any reader passed in is left untouched before
            // the exception.
            throw IllegalStateException("Input type used in output position")
        }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InputKindInput
    ) {
            // Absent fields are left out of the written object.
            if (value.base is Optional.Present) {
                // The name goes first, then the value wrapped by the shared Adapters helpers. For
                // example, a value with base Absent leads to neither call being made.
                writer.name("base")
                Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters,
                    value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
            }
        }
}
