/*
 * Maps StringValueEnum to and from a JSON string. Writing emits its value property, and reading
 * resolves the string through StringValueEnum.mode.safeValueOf.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.StringValueEnum
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object StringValueEnumAdapter : Adapter<StringValueEnum> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StringValueEnum,
  ) {
    writer.value(value.value)
  }

  /**
   * nextString() returns null on a JSON null, and !! turns that into a NullPointerException before
   * safeValueOf is called.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValueEnum = StringValueEnum.mode.safeValueOf(reader.nextString()!!)
}
