/*
 * Declares the GraphQL object type "NGPProfileSwitchSuccess" with no interfaces; Java callers read
 * it through a getter named set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GamerProfileIdAccess {
  public companion object putMetric {
    @get:JvmName("set")
    public val set: ObjectType =
        ObjectType.Builder(
          "NGPProfileSwitchSuccess")
        .build()
  }
}
