/*
 * Converts ArtworkBrandSizeBoost between the enum and a single JSON string, reading through
 * fromRawValue and writing rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkBrandSizeBoost
import p3.f_2
import p3.g_2

/**
 * Adapter of the ArtworkBrandSizeBoost enum, written as its raw value.
 */
public object start : Adapter<ArtworkBrandSizeBoost> {
  /**
   * Because of the !!, a null string token ends in a NullPointerException instead of a lookup.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ArtworkBrandSizeBoost =
      ArtworkBrandSizeBoost.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkBrandSizeBoost,
  ) {
    writer.value(value.rawValue)
  }
}
