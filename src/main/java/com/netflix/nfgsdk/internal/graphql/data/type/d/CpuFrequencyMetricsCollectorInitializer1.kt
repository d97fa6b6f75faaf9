/*
 * Converts the ArtworkForceBrandLogo enum to the bare string in rawValue on write, and resolves it
 * back with fromRawValue on read. As a stateless object it is shared by every field of that type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkForceBrandLogo
import p3.f_2
import p3.g_2

/**
 * Adapter of the ArtworkForceBrandLogo enum, written as its raw value.
 */
public object CpuFrequencyMetricsCollectorInitializer1 : Adapter<ArtworkForceBrandLogo> {
  /**
   * !! throws NullPointerException on a null string.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ArtworkForceBrandLogo =
      ArtworkForceBrandLogo.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkForceBrandLogo,
  ) {
    writer.value(value.rawValue)
  }
}
