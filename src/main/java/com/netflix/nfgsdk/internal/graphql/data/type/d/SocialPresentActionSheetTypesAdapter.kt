/*
 * Serializes the SocialPresentActionSheetTypes input as at most one nested base object, delegated
 * to EntityKindsAdapter under its ContextTypeAdapter alias. Decoding always throws
 * IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object SocialPresentActionSheetTypesAdapter : Adapter<SocialPresentActionSheetTypes> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialPresentActionSheetTypes {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SocialPresentActionSheetTypes,
    ) {
        // Example: base Absent leaves the enclosing object with no keys, and base Present(null)
        // writes base with value null.
        if (value.base is Optional.Present) {
            writer.name("base")
            // This is the same adapter and payload type that ClockTicksPerSecondAdapter uses for
            // its base field, so both inputs send an identical base shape.
            ContextTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>))
        }
    }
}
