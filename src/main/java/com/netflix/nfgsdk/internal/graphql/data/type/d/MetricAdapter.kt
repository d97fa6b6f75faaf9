/*
 * Converts GrowthSupportMetadataKey between its enum form and the plain JSON string the server
 * uses, one string token per value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthSupportMetadataKey
import p3.f_2
import p3.g_2

/**
 * Enum adapter of GrowthSupportMetadataKey (the key of the support URL metadata entries).
 */
object MetricAdapter : Adapter<GrowthSupportMetadataKey> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): GrowthSupportMetadataKey {
    // A null from nextString fails the !! with a NullPointerException instead of yielding a value.
    return GrowthSupportMetadataKey.fromRawValue(reader.nextString()!!)
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: GrowthSupportMetadataKey) {
    writer.value(value.rawValue)
  }
}
