/*
 * Converts SocialActionKt values to and from a single JSON value. diff repeats toJson's write as a
 * static method that Java callers can reach through @JvmStatic.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionKt

object Presented : Adapter<SocialActionKt> {
  @JvmStatic
  fun diff(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SocialActionKt
  ) {
    writer.value(value.putMetric())
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SocialActionKt {
    // The !! makes a null from nextString fail with NullPointerException before the lookup runs.
    val rawValue = reader.nextString()!!
    return SocialActionKt.putMetric.getMetric(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SocialActionKt
  ) {
    writer.value(value.putMetric())
  }
}
