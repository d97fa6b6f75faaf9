/*
 * Carries ArtworkTheme as one JSON string: reading hands the token to fromRawValue, and writing
 * outputs rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkTheme
import p3.f_2
import p3.g_2

/**
 * Adapter of the ArtworkTheme enum, written as its raw value.
 */
public object readFieldAsS : Adapter<ArtworkTheme> {
  /**
   * Should nextString return null, the !! throws a NullPointerException and no constant is
   * produced.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ArtworkTheme =
      ArtworkTheme.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkTheme,
  ) {
    writer.value(value.rawValue)
  }
}
