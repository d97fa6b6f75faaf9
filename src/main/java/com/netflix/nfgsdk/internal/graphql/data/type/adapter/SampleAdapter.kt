/*
 * Converts the trace event sample type to and from its raw string. Besides the Adapter overrides,
 * writeSample and readSample repeat the same steps as toJson and fromJson. The two pairs stay
 * interchangeable only while their bodies match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample
import p3.f_2
import p3.g_2

object SampleAdapter : Adapter<NetflixTraceEventTypeSample> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): NetflixTraceEventTypeSample {
        // A null string triggers NullPointerException through !!, before fromValue is called.
        val raw = reader.nextString()!!
        return NetflixTraceEventTypeSample.Companion.fromValue(raw)
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: NetflixTraceEventTypeSample
    ) {
        writer.value(value.rawValue)
    }

    fun writeSample(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        sample: NetflixTraceEventTypeSample
    ) {
        // Same output as toJson: the rawValue string alone, with no key.
        writer.value(sample.rawValue)
    }

    fun readSample(
        reader: f_2,
        customScalarAdapters: CustomScalarAdapters,
    ): NetflixTraceEventTypeSample {
        // Same steps as fromJson: a null fails at !!, and otherwise the string is mapped through
        // fromValue.
        val raw = reader.nextString()!!
        return NetflixTraceEventTypeSample.Companion.fromValue(raw)
    }
}
