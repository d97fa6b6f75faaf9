/*
 * Defines a one-field selection set that asks only for id, exposed to Java as the static getter
 * getMetric() and built once on first access to the object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.ID

public object CpuMetrics {
  // Root selection set: the non-null id field.
  @JvmStatic
  @get:JvmName("getMetric")
  public val getMetric: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(ID.type)).c()
  )

}
