/*
 * Turns the SsoTokenNotRenewedReason enum into its rawValue string on write and back through
 * safeValueOf on read. The adapter holds no state, so the single object is shared by every caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SsoTokenNotRenewedReason

object SsoTokenNotRenewedReason_ResponseAdapter : Adapter<SsoTokenNotRenewedReason> {
  /**
   * !! rejects a null string with a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoTokenNotRenewedReason =
      SsoTokenNotRenewedReason.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoTokenNotRenewedReason) {
    writer.value(value.rawValue)
  }
}
