/*
 * Serializes the aliased AppViews input, whose only member is an optional base written as a nested
 * object through the Device adapter; decoding always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesCharacterSectionTreatmentInput as AppViews
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object AppViewsAdapter : Adapter<AppViews> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppViews {
        // Input types are write-only here, so reaching fromJson is treated as a programming error.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppViews) {
        // With base Absent nothing is written, so the enclosing object ends up empty;
        // Present(null) writes base with a null value instead of a nested object.
        if (value.base is Optional.Present) {
            writer.name("base")
            Device.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.base as Optional.Present<NetflixGames?>))
        }
    }
}
