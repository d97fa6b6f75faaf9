/*
 * Declares the GraphQL object type "PageInfo" with no interfaces, read from Java through
 * getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Initialization {
  public companion object diff {
    @get:JvmName("getMetric")
    public val getMetric: ObjectType = ObjectType.Builder("PageInfo")
        .build()
  }
}
