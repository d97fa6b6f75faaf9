/*
 * Writes the aliased NavigationLevel input as up to two optional fields: a nested base object
 * through TraceEventFormatTypeX and a canHandleInfiniteScroll flag. Each field is emitted only
 * when Optional.Present, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.GallerySectionInput as NavigationLevel
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput

object NavigationLevelAdapter : Adapter<NavigationLevel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigationLevel {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NavigationLevel,
    ) {
        if (value.base is Optional.Present) {
            writer.name("base")
            // obj() turns the nested adapter's writes into an object under base, while the flag
            // below is a plain scalar and needs no wrapper.
            TraceEventFormatTypeX.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.base as Optional.Present<PinotCapabilitiesSectionBaseInput?>))
        }
        if (value.canHandleInfiniteScroll is Optional.Present) {
            writer.name("canHandleInfiniteScroll")
            // NullableBooleanAdapter writes true, false or null, so Present(true) gives
            // canHandleInfiniteScroll: true, Present(null) gives an explicit null, and Absent
            // omits the key.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
                (value.canHandleInfiniteScroll as Optional.Present<Boolean?>))
        }
    }
}
