/*
 * Writes a ContextListener input object as JSON field pairs for an outgoing request and refuses to
 * read one. The caller must already have opened the enclosing JSON object, since only the name and
 * value are written here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ContextListener
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object ContextListenerAdapter : Adapter<ContextListener> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ContextListener {
        // Input objects are never decoded, so reading fails immediately.
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ContextListener,
    ) {
        // Skipping Absent omits the key. present() accepts only Optional.Present, which the smart
        // cast here supplies.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.base)
        }
    }
}
