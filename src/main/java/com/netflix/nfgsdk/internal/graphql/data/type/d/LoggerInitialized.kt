/*
 * Serves as the input adapter for ArtworkTvuiCapability and writes no keys, so when it is used
 * with obj() the result is an empty JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkTvuiCapability
import p3.f_2
import p3.g_2

/**
 * Input adapter of ArtworkTvuiCapability, which has no fields: it writes none.
 */
public object LoggerInitialized : Adapter<ArtworkTvuiCapability> {
  /**
   * Decoding throws because the type is input-only.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ArtworkTvuiCapability =
      throw IllegalStateException("Input type used in output position")

  /**
   * Nothing is written here; any enclosing wrapper supplies the braces.
   */
  public override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: ArtworkTvuiCapability) {
  }
}
