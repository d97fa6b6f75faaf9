/*
 * Converts StringValueEnum to and from a bare JSON string. fromJson passes the next string token
 * to StringValueEnum.diff, and toJson writes what the instance method diff() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.StringValueEnum
import p3.f_2
import p3.g_2

object DumpExlusiveSessionsAdapter : Adapter<StringValueEnum> {
  /**
   * If nextString yields null, the !! throws NullPointerException before diff is reached.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): StringValueEnum = StringValueEnum.diff(reader.nextString()!!)

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: StringValueEnum) {
    writer.value(value.diff())
  }
}
