/*
 * Converts SocialPresentActionSheetStart to and from a string: reading resolves the string with
 * the companion's fromValue, and writing emits value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import p3.f_2
import p3.g_2

object SocialPresentActionSheetStartAdapter : Adapter<SocialPresentActionSheetStart> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SocialPresentActionSheetStart {
    // A null from nextString throws NullPointerException at the !! before fromValue is called.
    return SocialPresentActionSheetStart.Companion.fromValue(reader.nextString()!!)
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: SocialPresentActionSheetStart) {
    writer.value(value.value)
  }
}
