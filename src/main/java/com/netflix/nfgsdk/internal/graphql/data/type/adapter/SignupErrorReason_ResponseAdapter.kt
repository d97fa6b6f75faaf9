/*
 * Adapts the SignupErrorReason enum to a bare JSON string. Reading calls fromRawValue on the next
 * string token, and writing emits rawValue with no surrounding object or field name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SignupErrorReason

object SignupErrorReason_ResponseAdapter : Adapter<SignupErrorReason> {
  /**
   * A null from nextString fails the !! check with a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupErrorReason =
      SignupErrorReason.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupErrorReason) {
    writer.value(value.rawValue)
  }
}
