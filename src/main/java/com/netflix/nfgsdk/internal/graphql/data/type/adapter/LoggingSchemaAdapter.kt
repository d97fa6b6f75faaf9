/*
 * Writes the standard cloud app icon treatment input, aliased LoggingSchemaInput, as outgoing JSON
 * and never decodes it. A single optional field, base, is emitted when present, and each of its
 * entries goes through EntityKindsAdapter inside the wrapper adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseEntryAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardCloudAppIconEntityTreatmentInput as LoggingSchemaInput
import p3.f_2
import p3.g_2

object LoggingSchemaAdapter : Adapter<LoggingSchemaInput> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): LoggingSchemaInput {
        // Decoding always fails with IllegalStateException, so this adapter is usable only for
        // writing.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: LoggingSchemaInput
    ) {
        // Only optional fields that were set are written
        if (value.base is Optional.Present) {
            // The key precedes its value. If base is Absent, this block writes nothing, and the
            // output then has no entries.
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.obj(BaseEntryAdapter))).toJson(writer, customScalarAdapters, value.base)
        }
    }
}
