/*
 * Serializes a StatItem input object with two optional fields and throws on decoding: base is
 * written as a nested Device object and canHandleHiddenEntities as a nullable boolean. Each field
 * is emitted only when Present, so absent fields are left out rather than sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.StatItem
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object StatItemAdapter : Adapter<StatItem> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            StatItem {
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: StatItem,
    ) {
        if (value.base is Optional.Present) {
            writer.name("base")
            Device.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.base)
        }
        if (value.canHandleHiddenEntities is Optional.Present) {
            writer.name("canHandleHiddenEntities")
            // NullableBooleanAdapter already accepts null, so only present() is added, and with no
            // obj() the flag is written as a bare boolean. For example, Present(false) writes
            // false and Present(null) writes null.
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.canHandleHiddenEntities)
        }
    }
}
