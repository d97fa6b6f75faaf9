/*
 * Converts the Friends type to and from a single JSON string, reading the string and mapping it
 * with Friends.safeValueOf, and writing the value property back out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Friends
import p3.f_2
import p3.g_2

public object DiscreteAction : Adapter<Friends> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      Friends {
    // The !! throws NullPointerException if the reader yields a null string instead of a value.
    val str = reader.nextString()!!
    return Friends.safeValueOf(str)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Friends,
  ) {
    writer.value(value.value)
  }
}
