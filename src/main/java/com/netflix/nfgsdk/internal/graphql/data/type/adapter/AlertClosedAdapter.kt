/*
 * Converts AlertClosed to and from a single string: reading passes the next string to safeValueOf,
 * and writing emits the value property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.AlertClosed
import p3.f_2
import p3.g_2

object AlertClosedAdapter : Adapter<AlertClosed> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AlertClosed {
        // The !! throws NullPointerException when the reader yields null, so a null field fails
        // here before safeValueOf is reached.
        val raw = reader.nextString()!!
        return AlertClosed.Companion.safeValueOf(raw)
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: AlertClosed
    ) {
        writer.value(value.value)
    }
}
