/*
 * Reads an ArtworkIdentifier by passing the next string token to fromRawValue, and writes it by
 * emitting rawValue. It writes no field names or object framing; the calling adapter supplies
 * those.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkIdentifier
import p3.f_2
import p3.g_2

/**
 * Adapter of the ArtworkIdentifier enum, written as its raw value.
 */
public object CpuMetricsCollector : Adapter<ArtworkIdentifier> {
  /**
   * !! throws NullPointerException on a null string.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ArtworkIdentifier =
      ArtworkIdentifier.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkIdentifier,
  ) {
    writer.value(value.rawValue)
  }
}
