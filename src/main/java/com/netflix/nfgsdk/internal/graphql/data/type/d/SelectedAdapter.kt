/*
 * Maps Selected to and from a JSON string, writing rawValue and reading through
 * Selected.safeValueOf.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Selected
import p3.f_2
import p3.g_2

object SelectedAdapter : Adapter<Selected> {
  /**
   * A null token throws NullPointerException at !!.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Selected = Selected.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: Selected) {
    writer.value(value.rawValue)
  }
}
