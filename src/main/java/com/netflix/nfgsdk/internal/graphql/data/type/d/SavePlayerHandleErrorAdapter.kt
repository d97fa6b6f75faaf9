/*
 * Maps SavePlayerHandleError to and from a JSON string. It writes rawValue and reads through
 * safeValueOf, not through fromRawValue as some neighbouring enum adapters do.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError
import p3.f_2
import p3.g_2

object SavePlayerHandleErrorAdapter : Adapter<SavePlayerHandleError> {
  /**
   * A null string token fails at !! before safeValueOf is called.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SavePlayerHandleError = SavePlayerHandleError.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: SavePlayerHandleError) {
    writer.value(value.rawValue)
  }
}
