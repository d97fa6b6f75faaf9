/*
 * Converts a single-string text value, the LocValue type aliased as TextValue, to and from a JSON
 * object with one value key.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue as TextValue

object TextValueResponseAdapter {
  object ReadFieldAsSAdapter : a_2<TextValue> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): TextValue {
      var value: String? = null
      // The loop has no exit label, because the first index other than 0 returns at once. A
      // missing value key yields a TextValue whose value is null, and a repeated key keeps the
      // last string read.
      while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            value = b_2.i.fromJson(reader, customScalarAdapters)
          }
          else -> return TextValue(
            value = value
          )
        }
      }
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: TextValue
    ) {
      writer.name("value")
      b_2.i.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
