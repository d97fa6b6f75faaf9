/*
 * Writes PinotCapabilitiesSmallBoxshotEntityTreatmentInput, imported as CopyDefaultInput, as named
 * JSON entries for outgoing data, and refuses to read it. Its only field, base, is emitted just
 * when present, with each entry going through EntityKindsAdapter (aliased BaseEntryAdapter) inside
 * the wrapping adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSmallBoxshotEntityTreatmentInput as CopyDefaultInput
import p3.f_2
import p3.g_2

object CopyDefaultAdapter : Adapter<CopyDefaultInput> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CopyDefaultInput {
        // Any attempt to decode this type from a response stops here with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: CopyDefaultInput
    ) {
        // Only optional fields that were set are written
        if (value.base is Optional.Present) {
            // The key must be written before its value. When base is Absent, neither the key nor
            // the value is written, so the key is left out rather than sent as null.
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter))).toJson(writer, customScalarAdapters, value.base)
        }
    }
}
