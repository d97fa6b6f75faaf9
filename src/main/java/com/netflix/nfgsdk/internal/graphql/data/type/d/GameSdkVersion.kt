/*
 * Writes a NetflixResultCompanion input as JSON with two optional fields, base and
 * canHandleBackgroundKinds, in that order. Each field is emitted only when it is Present. base is
 * encoded via the Device adapter, and the canHandleBackgroundKinds list has its elements handled
 * by BackgroundKindAdapter. fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixResultCompanion
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AchievementMetadataAdapter as BackgroundKindAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementMetadata
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object GameSdkVersion : Adapter<NetflixResultCompanion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetflixResultCompanion {
        // No decoding path exists, so reading this type throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetflixResultCompanion) {
        // Absent fields are left out of the written object.
        if (value.base is Optional.Present) {
            writer.name("base")
            // Here base holds a NetflixGames value, and it goes through the Device adapter, not
            // the BaseInputAdapter that sibling base fields in this package use.
            Adapters.e(Adapters.b(Adapters.d(Device, false, 1, null))).toJson(writer, customScalarAdapters,
                    value.base as Optional.Present<NetflixGames?>)
        }
        if (value.canHandleBackgroundKinds is Optional.Present) {
            writer.name("canHandleBackgroundKinds")
            // The cast allows a null list inside Present, so the name is written whenever the
            // field is Present. The composed adapter then writes the whole list, each element
            // through BackgroundKindAdapter.
            Adapters.e(Adapters.b(Adapters.a(BackgroundKindAdapter))).toJson(writer, customScalarAdapters,
                    value.canHandleBackgroundKinds as Optional.Present<List<AchievementMetadata>?>)
        }
    }
}
