/*
 * Converts ArtworkForceGenreBranding between the enum and one JSON string: reading passes the
 * token to fromRawValue, and writing outputs rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkForceGenreBranding
import p3.f_2
import p3.g_2

/**
 * Adapter of the ArtworkForceGenreBranding enum, written as its raw value.
 */
public object getProcessorCountFromProc : Adapter<ArtworkForceGenreBranding> {
  /**
   * The !! turns a null from nextString into a NullPointerException, so a JSON null never reaches
   * fromRawValue.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ArtworkForceGenreBranding =
      ArtworkForceGenreBranding.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkForceGenreBranding,
  ) {
    writer.value(value.rawValue)
  }
}
