/*
 * Writes a VersionInfoInput input object for outgoing requests and throws on decoding. Its four
 * fields are all optional and are emitted in the order appVersion, appVersionState, osVersion,
 * sdkVersion, each only when set. For example, a value with just sdkVersion present writes a
 * single key.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload as VersionInfoInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.JSONExceptionAdapter as AppVersionStateAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object VersionInfoInputAdapter : Adapter<VersionInfoInput> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            VersionInfoInput {
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: VersionInfoInput,
    ) {
        if (value.appVersion is Optional.Present) {
            writer.name("appVersion")
            // NullableStringAdapter already handles null, so only present() is needed to unwrap
            // the Optional.
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.appVersion)
        }
        if (value.appVersionState is Optional.Present) {
            writer.name("appVersionState")
            // This adapter gets nullable() but no obj(), so its output is written directly as the
            // field value rather than as a nested object.
            AppVersionStateAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, value.appVersionState)
        }
        if (value.osVersion is Optional.Present) {
            writer.name("osVersion")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.osVersion)
        }
        // As with the other fields, an Absent value leaves sdkVersion out rather than sending
        // null.
        if (value.sdkVersion is Optional.Present) {
            writer.name("sdkVersion")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.sdkVersion)
        }
    }
}
