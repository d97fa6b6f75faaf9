/*
 * Maps ActionFailed to one string and back: reading goes through the companion's safeValueOf, and
 * writing emits the value property unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ActionFailed
import p3.f_2
import p3.g_2

object ActionFailedAdapter : Adapter<ActionFailed> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ActionFailed {
    // A null string fails at the !! before any lookup happens.
    return ActionFailed.Companion.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: ActionFailed) {
    writer.value(value.value)
  }
}
