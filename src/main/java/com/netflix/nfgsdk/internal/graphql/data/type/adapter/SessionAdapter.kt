/*
 * Converts SessionType to and from one string: fromJson reads it and resolves it through
 * fromRawValue, and toJson writes rawValue back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SessionType
import p3.f_2
import p3.g_2

object SessionAdapter : Adapter<SessionType> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SessionType {
        // A null read here fails at !! with NullPointerException, so fromRawValue always receives
        // a string.
        val raw = reader.nextString()!!
        return SessionType.Companion.fromRawValue(raw)
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: SessionType
    ) {
        writer.value(value.rawValue)
    }
}
