/*
 * Converts SendType to and from its raw string: fromJson maps the next string through
 * fromRawValue, and toJson writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SendType
import p3.f_2
import p3.g_2

object SendAdapter : Adapter<SendType> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SendType {
        // The !! makes a null value fail with NullPointerException before the lookup.
        val raw = reader.nextString()!!
        return SendType.Companion.fromRawValue(raw)
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: SendType
    ) {
        writer.value(value.rawValue)
    }
}
