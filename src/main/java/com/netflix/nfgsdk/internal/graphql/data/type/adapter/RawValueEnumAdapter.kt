/*
 * Maps RawValueEnum to and from a JSON string, reading through RawValueEnum.safeValueOf and
 * writing rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.RawValueEnum
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RawValueEnumAdapter : Adapter<RawValueEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RawValueEnum {
    // A null string from the reader makes the !! throw NullPointerException before safeValueOf
    // runs.
    return RawValueEnum.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RawValueEnum,
  ) {
    writer.value(value.rawValue)
  }
}
