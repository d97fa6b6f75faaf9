/*
 * Writes a NetflixResult input to JSON with one optional base field encoded through
 * BaseInputAdapter. It cannot be read back, because fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixResult
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter

object GameAppVersion : Adapter<NetflixResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetflixResult {
        // Decoding is not supported for this type, so every call lands on this throw.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetflixResult) {
        // Absent fields are left out of the written object.
        if (value.base is Optional.Present) {
            // The cast omits the type argument and relies only on the is check above. When base is
            // Absent, toJson emits nothing.
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present)
        }
    }
}
