/*
 * Maps PreferredLanguageResetEnd to and from a JSON string, using rawValue on write and
 * fromRawValue on read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetEnd
import p3.f_2
import p3.g_2

object PreferredLanguageResetEndAdapter : Adapter<PreferredLanguageResetEnd> {
  /**
   * The !! turns a null string token into a NullPointerException. What fromRawValue does with an
   * unmatched string is decided in PreferredLanguageResetEnd.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PreferredLanguageResetEnd = PreferredLanguageResetEnd.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguageResetEnd) {
    writer.value(value.rawValue)
  }
}
