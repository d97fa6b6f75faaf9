/*
 * Writes LoginCredentials, imported as HistogramBucket, as the request fields userLoginId,
 * password and an optional countryCode. The type cannot be decoded. The first two fields are
 * written every time, in that order, through StringAdapter. countryCode follows only when it is
 * Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials as HistogramBucket
import p3.f_2
import p3.g_2

object HistogramBucketAdapter : Adapter<HistogramBucket> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): HistogramBucket {
        // Reading is refused with IllegalStateException whenever this type appears in a response.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: HistogramBucket
    ) {
        // userLoginId and password have no presence check, so every serialization writes both
        // keys.
        writer.name("userLoginId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)
        writer.name("password")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.password)
        // The country code is only written when it was set
        if (value.countryCode is Optional.Present) {
            // When countryCode is Absent, the key is skipped entirely instead of being written as
            // null. The result is then just the two required keys.
            writer.name("countryCode")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.countryCode)
        }
    }
}
