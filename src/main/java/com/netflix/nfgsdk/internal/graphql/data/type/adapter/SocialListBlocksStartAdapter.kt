/*
 * Converts SocialListBlocksStart to and from its string value. Reading passes the next string to
 * fromValue, and writing emits the value property. writeStart and readStart duplicate toJson and
 * fromJson step for step, so callers get the same result from either pair.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart
import p3.f_2
import p3.g_2

object SocialListBlocksStartAdapter : Adapter<SocialListBlocksStart> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SocialListBlocksStart {
        // The !! throws NullPointerException for a null string before fromValue runs.
        val raw = reader.nextString()!!
        return SocialListBlocksStart.Companion.fromValue(raw)
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: SocialListBlocksStart
    ) {
        writer.value(value.value)
    }

    fun writeStart(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        start: SocialListBlocksStart
    ) {
        // Writes the same single string as toJson, with no surrounding key.
        writer.value(start.value)
    }

    fun readStart(
        reader: f_2,
        customScalarAdapters: CustomScalarAdapters,
    ): SocialListBlocksStart {
        // Mirrors fromJson: a null fails at !!, and otherwise fromValue resolves the string.
        val raw = reader.nextString()!!
        return SocialListBlocksStart.Companion.fromValue(raw)
    }
}
