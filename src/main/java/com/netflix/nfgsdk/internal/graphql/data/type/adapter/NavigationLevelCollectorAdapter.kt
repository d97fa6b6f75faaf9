/*
 * Writes a NavigationLevelCollector input object into an already open JSON object for an outgoing
 * request. It throws on decoding, since input types are only sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevelCollector
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object NavigationLevelCollectorAdapter : Adapter<NavigationLevelCollector> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NavigationLevelCollector {
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: NavigationLevelCollector,
    ) {
        // Only a set base is written: Absent omits the key, a present null becomes JSON null, and
        // obj() nests any other value as an object. present() needs the smart cast to
        // Optional.Present that this check provides.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.base)
        }
    }
}
