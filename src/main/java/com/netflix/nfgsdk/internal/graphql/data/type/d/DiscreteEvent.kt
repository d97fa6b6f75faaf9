/*
 * Maps GrowthAction to and from a JSON string. It reads through fromValue and writes the value
 * property, so reading back a written value goes through the same string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthAction as NetflixUiHidden
import p3.f_2
import p3.g_2

public object DiscreteEvent : Adapter<NetflixUiHidden> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      NetflixUiHidden {
    // A null string from the reader fails here with NullPointerException before fromValue is
    // reached.
    val str = reader.nextString()!!
    return NetflixUiHidden.fromValue(str)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetflixUiHidden,
  ) {
    writer.value(value.value)
  }
}
