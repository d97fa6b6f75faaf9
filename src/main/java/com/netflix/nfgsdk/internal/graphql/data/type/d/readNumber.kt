/*
 * Carries ArtworkGradient as one JSON string: fromRawValue maps the token read, and rawValue is
 * what gets written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkGradient
import p3.f_2
import p3.g_2

/**
 * Adapter of the ArtworkGradient enum, written as its raw value.
 */
public object readNumber : Adapter<ArtworkGradient> {
  /**
   * A null from nextString fails the !!, raising a NullPointerException rather than returning a
   * constant.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ArtworkGradient =
      ArtworkGradient.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkGradient,
  ) {
    writer.value(value.rawValue)
  }
}
