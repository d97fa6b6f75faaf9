/*
 * Writes the PreferredLanguageResetCached input type, whose two optional fields, id and handle,
 * both go through the same chain built on Adapters.i. Decoding is not allowed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetCached
import p3.f_2
import p3.g_2

object PreferredLanguageResetCachedAdapter : Adapter<PreferredLanguageResetCached> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PreferredLanguageResetCached {
    // Throws IllegalStateException if used to read.
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguageResetCached) {
    // id and handle are checked independently, so either, both or neither may be written, and id
    // comes first when both are present.
    if (value.id is Optional.Present<*>) {
      writer.name("id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.id as Optional.Present)
    }
    if (value.handle is Optional.Present<*>) {
      writer.name("handle")
      // handle is wrapped the same way as id, so the two are encoded identically.
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.handle as Optional.Present)
    }
  }
}
