/*
 * Converts TimeoutError to and from a single string: the string read is resolved through
 * fromRawValue, and rawValue is what gets written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.TimeoutError
import p3.f_2
import p3.g_2

object TimeoutErrorAdapter : Adapter<TimeoutError> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): TimeoutError {
        // The !! raises NullPointerException on a null value, so fromRawValue never receives null.
        val raw = reader.nextString()!!
        return TimeoutError.Companion.fromRawValue(raw)
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: TimeoutError
    ) {
        writer.value(value.rawValue)
    }
}
