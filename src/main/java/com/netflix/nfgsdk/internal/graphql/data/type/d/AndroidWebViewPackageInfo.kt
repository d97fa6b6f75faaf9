/*
 * Writes a DiscoveryCl as a request input object with at most one key, "base", taken from its base
 * field and serialized through BaseItemAdapter, the alias for EntityKindsAdapter. fromJson rejects
 * every call with IllegalStateException, so the adapter works only in the writing direction.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryCl
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseItemAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object AndroidWebViewPackageInfo : Adapter<DiscoveryCl> {


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryCl {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoveryCl) {
        // The key is written only for a Present base, so an absent field is left out rather than
        // sent. The is-check also guarantees that the cast on the next line succeeds.
        if(value.base is Optional.Present){
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.obj(BaseItemAdapter, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
        }
    }
}
